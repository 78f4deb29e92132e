package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.entity.TemplateListEntity

/**
 * The prescription of an order (empty prId when none yet), the drug type of the order and the drugs it already asks for.
 */
data class PrIdByOrderId(
    val prId: String? = null,
    val medicineType: Int? = null,
    val child: MutableList<TemplateListEntity.Info>? = null
)
