package com.xy51.medical.doctor.patient.view.adapter

import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.databinding.AdapterGroupManageBinding
import com.xy51.medical.doctor.patient.entity.GroupListEntity

/**
 * One group to manage: name and size, with tvEdit and tvDelete for the screen's child clicks.
 */
class GroupManageAdapter : BaseBindingQuickAdapter<GroupListEntity, AdapterGroupManageBinding>() {
    override fun convert(holder: BaseBindingHolder, item: GroupListEntity) {
        val binding = holder.viewBinding
        binding.tvName.text = item.name
        binding.tvNum.text = context.getString(R.string.patient_group_size, item.patientNum)
    }
}
