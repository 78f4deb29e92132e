package com.lannevan.home_export.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A province or a city; isChecked marks the one picked in the list.
 */
@Parcelize
data class ProvinceEntity(
    val code: String? = null,
    val name: String? = null,
    var isChecked: Boolean = false
) : Parcelable
