package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An id with its name (a hospital picked in the list, a category).
 */
@Parcelize
data class IdAndNameEntity(
    val id: String? = null,
    val name: String? = null
) : Parcelable
