package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A drug (SKU) a doctor can prescribe (Api.skuList): names, pack, maker, price in fen; drugsType 1 western with otc.
 */
@Parcelize
data class DrugListEntity(
    val skuId: String? = null,
    val spuId: String? = null,
    val imgUrl: String? = null,
    val name: String? = null,
    val skuName: String? = null,
    val specs: String? = null,
    val manufacturer: String? = null,
    val shopName: String? = null,
    val drugsType: Int? = null,
    val otc: Boolean? = null,
    var price: Long? = null,
    val pkDose: String? = null,
    val pkDunit: String? = null,
    val pkBcoefficient: String? = null,
    val pkBunit: String? = null,
    val pkUnit: String? = null,
) : Parcelable
