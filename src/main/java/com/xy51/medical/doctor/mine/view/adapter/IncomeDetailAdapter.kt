package com.xy51.medical.doctor.mine.view.adapter

import com.draneria.base.utils.f2y
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.mine.databinding.AdapterIncomeDetailBinding
import com.xy51.medical.doctor.mine.entity.OrderEntity

/**
 * Income rows: patient, order number, time and the amount paid.
 */
class IncomeDetailAdapter : BaseBindingQuickAdapter<OrderEntity, AdapterIncomeDetailBinding>() {
    override fun convert(holder: BaseBindingHolder, item: OrderEntity) = holder.viewBinding.run {
        itemTvName.text = item.patientName
        itemTvPrice.text = "+${item.payPrice.f2y()}"
        itemTvCode.text = "订单号：${item.code.orEmpty()}"
        itemTvTime.text = item.createTime
    }
}
