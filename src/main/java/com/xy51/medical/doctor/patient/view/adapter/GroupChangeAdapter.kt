package com.xy51.medical.doctor.patient.view.adapter

import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.databinding.AdapterGroupSelectBinding
import com.xy51.medical.doctor.patient.entity.GroupListEntity

/**
 * One group to pick for a patient: check box (flView takes the tap), name and size.
 */
class GroupChangeAdapter : BaseBindingQuickAdapter<GroupListEntity, AdapterGroupSelectBinding>() {
    override fun convert(holder: BaseBindingHolder, item: GroupListEntity) {
        val binding = holder.viewBinding
        binding.cbSelect.isChecked = item.isSelect
        binding.tvName.text = item.name
        binding.tvNum.text = context.getString(R.string.patient_group_size, item.patientNum)
    }
}
