package com.xy51.medical.doctor.home.entity.params

import com.xy51.medical.doctor.home.entity.HerbalDetailEntity

/**
 * The Chinese part of a prescription as sent (herbalChild of ParamRecipe).
 */
data class ParamChineseRecipe(
    // 1 代煎, 0 自煎
    var frying: Int = 0,
    // 0 饮片, 1 颗粒
    var dosageForm: Int = 0,
    var dosageFormName: String? = null,
    // 剂数
    var dosage: Int? = null,
    var frequency: String = "",
    var frequencyId: String = "",
    var decoctingMethod: String = "",
    var decoctingMethodId: String = "",
    var dosageValue: String = "",
    var dosageValueId: String = "",
    var creamFormulaFlag: Int? = null,
    var executeDay: String? = null,
    var shopId: String = "",
    var herbalChildList: MutableList<HerbalDetailEntity> = mutableListOf(),
)
