package com.xy51.medical.doctor.home.view.adapter

import com.draneria.base.utils.age
import com.draneria.base.utils.sex
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.home.databinding.AdapterAuditListBinding
import com.xy51.medical.doctor.home.entity.AuditListEntity

/**
 * One prescription of a list of [status] (1 待审核, 2 审核通过, 3 已驳回): patient, kind and diagnosis, time; the button
 * reads 审核 on a pending one the doctor may still check, else 查看.
 */
class AuditListAdapter(private val status: Int) : BaseBindingQuickAdapter<AuditListEntity, AdapterAuditListBinding>() {
    override fun convert(holder: BaseBindingHolder, item: AuditListEntity) {
        val binding = holder.viewBinding
        binding.itemTvTitle.text = "${item.patientName ?: ""}　${item.sex.sex()}　${item.birthday.age()}"
        binding.itemTvContent.text = "${if (item.presType == 0) "西药处方" else "中药处方"}｜诊断：${item.diagnosis ?: ""}"
        binding.itemTvTime.text = item.createTime ?: ""
        binding.itemBtn.text = if (status == 1 && item.checkStatus) "审核" else "查看"
    }
}
