package com.xy51.medical.doctor.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A shop that sells herbs, with its distance in km.
 */
@Parcelize
data class ShopListEntity(
    val id: String? = null,
    val name: String? = null,
    val distance: String? = null,
) : Parcelable
