package com.xy51.medical.doctor.mine.view.adapter

import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.mine.databinding.AdapterIncomeOrderChineseBinding
import com.xy51.medical.doctor.mine.entity.OrderIdEntity

/**
 * The herbs of a herbal prescription, one cell each: name and weight.
 */
class IncomeOrderChineseAdapter : BaseBindingQuickAdapter<OrderIdEntity.ProList, AdapterIncomeOrderChineseBinding>() {
    override fun convert(holder: BaseBindingHolder, item: OrderIdEntity.ProList) = holder.viewBinding.run {
        itemTvName.text = "${item.skuName.orEmpty()} ${item.total ?: 0}${item.totalUnit.orEmpty()}"
    }
}
