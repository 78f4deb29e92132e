/*
 * Binds each diagnosis option's name into the row's text view and sets nothing else, so the row's
 * other views keep their layout defaults.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.xy51.medical.doctor.home.databinding.AdapterDiagnosisSelectBinding
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 *  诊断选择
 */
class DiagnosisSelectAdapter : BaseBindingQuickAdapter<IdAndNameEntity, AdapterDiagnosisSelectBinding>() {

    override fun convert(
        holder: BaseBindingHolder,
        item: IdAndNameEntity
    ) {
        val binding = holder.viewBinding
        binding.tvContent.text = item.name
    }
}
