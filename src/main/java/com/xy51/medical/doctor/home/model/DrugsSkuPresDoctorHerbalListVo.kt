package com.xy51.medical.doctor.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A herb SKU, of a shop or of the platform's catalogue: name, unit and price in fen per unit.
 */
@Parcelize
data class DrugsSkuPresDoctorHerbalListVo(
    val skuId: String? = null,
    val name: String = "",
    val pkUnit: String? = null,
    val pkUnitId: String? = null,
    val price: Long? = null,
) : Parcelable
