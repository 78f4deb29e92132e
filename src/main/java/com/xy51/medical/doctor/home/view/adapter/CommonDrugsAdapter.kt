package com.xy51.medical.doctor.home.view.adapter

import com.draneria.base.utils.removeZero
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterTemplateAddBinding
import com.xy51.medical.doctor.home.entity.CommonDrugEntity

/** The doctor's common drugs: name and amount, the usage line, change and delete (drug rows as on a template). */
class CommonDrugsAdapter : BaseBindingQuickAdapter<CommonDrugEntity, AdapterTemplateAddBinding>() {
    override fun convert(holder: BaseBindingHolder, item: CommonDrugEntity) {
        holder.setText(R.id.itemTvTitle, "${item.skuName ?: item.name}*${item.total ?: 1}${item.totalUnit ?: ""}")
            .setText(R.id.itemTvContent, "用法用量：${item.frequency ?: "--"}，每次${item.sgDosage.removeZero() ?: "--"}" +
                    "${item.sgDosageUnit ?: ""}，${item.usaged ?: "--"}，用药天数：${item.days ?: "--"}天")
            .setGone(R.id.itemBtnEditDosage, false).setGone(R.id.itemBtnDelete, false)
    }
}
