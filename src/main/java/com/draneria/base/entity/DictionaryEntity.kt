package com.draneria.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One entry of a dictionary group; isSelect marks the entry the user picked.
 */
@Parcelize
data class DictionaryEntity(
    val id: String? = null,
    val name: String? = null,
    var isSelect: Boolean = false
) : Parcelable
