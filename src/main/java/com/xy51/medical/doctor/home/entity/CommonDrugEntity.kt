package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 常用药品 (Api.drugsCommonList): a drug the doctor often prescribes, with the amount and usage he set for it.
 */
@Parcelize
data class CommonDrugEntity(
    val id: String? = null,
    val skuId: String? = null,
    val spuId: String? = null,
    val name: String? = null,
    val skuName: String? = null,
    val total: Int? = null,
    val totalUnit: String? = null,
    val frequency: String? = null,
    val usaged: String? = null,
    val sgDosage: Double? = null,
    val sgDosageUnit: String? = null,
    val days: Int? = null,
) : Parcelable
