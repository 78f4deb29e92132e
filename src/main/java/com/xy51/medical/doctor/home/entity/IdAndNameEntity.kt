package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A named entry with a code (a disease, a herb category); isSelect marks the one the user picked.
 */
@Parcelize
data class IdAndNameEntity(
    val id: String? = null,
    val name: String? = null,
    val code: String? = null,
    var isSelect: Boolean = false
) : Parcelable
