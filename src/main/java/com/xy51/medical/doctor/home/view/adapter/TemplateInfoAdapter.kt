package com.xy51.medical.doctor.home.view.adapter

import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterTemplateChineseInfoBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity

/**
 * The drugs of a template row in the template lists: name and amount, e.g. "阿莫西林胶囊 ×2盒".
 */
class TemplateInfoAdapter : BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterTemplateChineseInfoBinding>() {

    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        holder.setText(R.id.itemTvContent, "${item.name ?: item.skuName ?: ""} ×${item.total ?: ""}${item.totalUnit ?: ""}")
    }
}
