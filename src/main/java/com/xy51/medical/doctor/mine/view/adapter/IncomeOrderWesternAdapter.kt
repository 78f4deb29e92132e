package com.xy51.medical.doctor.mine.view.adapter

import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.mine.databinding.AdapterIncomeOrderWesternBinding
import com.xy51.medical.doctor.mine.entity.OrderIdEntity

/**
 * The drugs of a western prescription: name with spec, quantity, and how it is taken.
 */
class IncomeOrderWesternAdapter : BaseBindingQuickAdapter<OrderIdEntity.ProList, AdapterIncomeOrderWesternBinding>() {
    override fun convert(holder: BaseBindingHolder, item: OrderIdEntity.ProList) = holder.viewBinding.run {
        itemTvName.text = item.skuName
        itemTvNum.text = "x${item.total ?: 0}${item.totalUnit.orEmpty()}"
        itemTvUsage.text = listOfNotNull(item.usaged, item.frequency).joinToString(" ")
    }
}
