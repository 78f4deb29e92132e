package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterHomePatientRecipeBinding
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity

/**
 * Herb rows of the prescribing screen: name, quantity with unit and usage, and delete unless isGoneDelete (read while binding).
 */
class AdapterHomePatientRecipe : BaseBindingQuickAdapter<HerbalDetailEntity, AdapterHomePatientRecipeBinding>() {

    var isGoneDelete = false

    override fun convert(holder: BaseBindingHolder, item: HerbalDetailEntity) {
        holder.setText(R.id.tvName, item.skuName)
            .setText(R.id.tvNumber, "${item.num}${item.pkUnit ?: ""}${item.usaged?.let { " $it" } ?: ""}")
            .setGone(R.id.tvDelete, isGoneDelete)
    }
}
