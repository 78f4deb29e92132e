package com.draneria.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The reply envelope with data kept as its JSON text (a boolean or number arrives as that text).
 */
@Parcelize
data class BaseEntity(
    val code: Int = 0,
    val message: String? = null,
    val data: String? = null
) : Parcelable
