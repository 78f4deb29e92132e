package com.xy51.medical.doctor.patient.view.adapter

import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.databinding.AdapterGroupSelectBinding
import com.xy51.medical.doctor.patient.entity.GroupListEntity

/**
 * One group of the recipient picker: check box (flView takes the tap), name and size. With sendType 2 (all
 * patients) every group shows checked.
 */
class GroupSelectAdapter : BaseBindingQuickAdapter<GroupListEntity, AdapterGroupSelectBinding>() {
    /** The group the picker was opened with. */
    var groupId = ""

    /** 1: the picked patients, 2: all patients. */
    var sendType = 1

    override fun convert(holder: BaseBindingHolder, item: GroupListEntity) {
        val binding = holder.viewBinding
        binding.cbSelect.isChecked = sendType == 2 || item.isSelect
        binding.tvName.text = item.name
        binding.tvNum.text = context.getString(R.string.patient_group_size, item.patientNum)
    }
}
