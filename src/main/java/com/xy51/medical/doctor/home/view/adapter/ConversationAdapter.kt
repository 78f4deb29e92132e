/*
 * Fills one ongoing-consultation row from a NewConsultationEntity in the pending list's row layout
 * and hides the views that layout adds for pending rows.
 */
package com.xy51.medical.doctor.home.view.adapter

import android.view.View
import com.draneria.base.utils.age
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.home.databinding.AdapterPendingBinding
import com.xy51.medical.doctor.home.entity.NewConsultationEntity

/**
 * One ongoing consultation: patient, kind, complaint and start time, in the row layout of the pending list without its
 * accept button.
 */
class ConversationAdapter : BaseBindingQuickAdapter<NewConsultationEntity, AdapterPendingBinding>() {
    override fun convert(holder: BaseBindingHolder, item: NewConsultationEntity) {
        val binding = holder.viewBinding
        binding.itemTvUserName.text = item.name
        // Only "1" reads as 男; any other sex value, null included, shows 女.
        binding.itemTvSexAge.text = (if (item.sex == "1") "男 " else "女 ") + item.birthday.age()
        // consultType counts from 1, so 1 is 图文 and 5 is 极速问诊; a value outside 1..5 gives an empty
        // label.
        binding.itemTvType.text = TYPES.getOrElse(item.consultType - 1) { "" }
        binding.itemTvContentTitle.text = "病情描述: ${item.conditions ?: ""}"
        binding.itemTvAppointmentTimeTitle.text = "问诊时间: "
        binding.itemTvAppointmentTime.text = item.date
        // These three views belong to the pending row, so they are hidden on every bind.
        binding.itemIsHz.visibility = View.GONE
        binding.itemTvDoctorName.visibility = View.GONE
        binding.receivePatients.visibility = View.GONE
    }

    companion object {
        private val TYPES = listOf("图文", "语音", "视频", "复方购药", "极速问诊")
    }
}
