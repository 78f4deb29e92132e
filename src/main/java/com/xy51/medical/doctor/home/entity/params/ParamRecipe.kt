package com.xy51.medical.doctor.home.entity.params

import com.xy51.medical.doctor.home.entity.TemplateListEntity

/**
 * A prescription as sent to pres/add and pres/update: western rows in child, or the Chinese part in herbalChild.
 */
data class ParamRecipe(
    val chiefComplaint: String?,
    val child: List<TemplateListEntity.Info>?,
    val herbalChild: ParamChineseRecipe?,
    val diagnosis: String?,
    val diagnosisCode: String?,
    val doctorAdvice: String?,
    val opinion: String?,
    val orderId: String?,
    val prId: String?,
)
