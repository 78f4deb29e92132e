package com.xy51.medical.doctor.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One herb of a template sent to the shop choice: amount and SKU.
 */
@Parcelize
data class SelectShopEntity(val num: Int, val skuId: String) : Parcelable
