package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The SKU a shop sells for one herb of a template (selectSkuByShop); price in fen.
 */
@Parcelize
data class SelectSkuByShopEntity(
    val skuName: String = "",
    val skuId: String? = null,
    val pkUnit: String? = null,
    val pkUnitId: String? = null,
    val price: Long? = null,
) : Parcelable
