package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 药品分类 (Api.drugTypes): a drug category; isChecked marks the one whose drugs are shown.
 */
@Parcelize
data class DrugTypeEntity(
    val id: String? = null,
    val name: String? = null,
    var isChecked: Boolean? = null,
) : Parcelable
