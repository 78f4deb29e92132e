/*
 * Binds one row of the group-message history: the text, a recipients line formatted from the count
 * and names, and the send time as received.
 */
package com.xy51.medical.doctor.patient.view.adapter

import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.databinding.AdapterGroupHistoryBinding
import com.xy51.medical.doctor.patient.entity.GroupHistoryEntity

/**
 * One sent group message: its text, its recipients and when it went.
 */
class GroupHistoryAdapter : BaseBindingQuickAdapter<GroupHistoryEntity, AdapterGroupHistoryBinding>() {
    override fun convert(holder: BaseBindingHolder, item: GroupHistoryEntity) {
        val binding = holder.viewBinding
        binding.tvContent.text = item.content
        // Null names become an empty string so the format always receives text.
        binding.tvPatient.text = context.getString(R.string.patient_sent_to, item.patientNum, item.patientNames.orEmpty())
        binding.tvTime.text = item.createTime
    }
}
