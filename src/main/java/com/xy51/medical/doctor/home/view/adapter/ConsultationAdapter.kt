/*
 * Fills one consultation row from a ConsultationEntity. Its numeric kind and status become labels
 * through two fixed lists, and the appointment slot shows only when a start time is set.
 */
package com.xy51.medical.doctor.home.view.adapter

import android.view.View
import com.draneria.base.utils.age
import com.draneria.base.utils.sex
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.home.databinding.AdapterAppointmentCalendarDetailsBinding
import com.xy51.medical.doctor.home.entity.ConsultationEntity

/**
 * One consultation of the records: patient, kind, status, complaint, order time and, for a booked one, its slot.
 */
class ConsultationAdapter : BaseBindingQuickAdapter<ConsultationEntity, AdapterAppointmentCalendarDetailsBinding>() {
    override fun convert(holder: BaseBindingHolder, item: ConsultationEntity) {
        val binding = holder.viewBinding
        binding.itemTvUserName.text = item.name
        binding.itemTvSexAge.text = "${item.sex.sex()} ${item.birthday.age()}"
        // consultType counts from 1, so 1 gives 图文问诊 and 5 gives 极速问诊. Null becomes index -1, and
        // that or any value past 5 leaves the label empty instead of throwing.
        binding.itemTvType.text = TYPES.getOrElse((item.consultType ?: 0) - 1) { "" }
        // status counts from 0: 0 is 待支付 and 4 is 已完成. Null maps to -1, and anything outside 0..9
        // leaves the label empty.
        binding.itemTvStatus.text = STATUS.getOrElse(item.status ?: -1) { "" }
        binding.itemTvContent.text = item.conditions
        binding.itemTvTime.text = item.paytime
        // An empty or null subscribeTime hides both slot views, but the slot text below is still
        // set.
        val booked = if (item.subscribeTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemTvAppointmentTimeTitle.visibility = booked
        binding.itemTvAppointmentTime.visibility = booked
        binding.itemTvAppointmentTime.text = "${item.subscribeTime ?: ""}-${item.subscribeEndTime ?: ""}"
    }

    companion object {
        private val TYPES = listOf("图文问诊", "语音问诊", "视频问诊", "复方购药", "极速问诊")
        private val STATUS = listOf("待支付", "待接诊", "未开始", "咨询中", "已完成", "取消订单", "未支付已过期", "订单咨询已过期", "拒绝接单", "已退诊")
    }
}
