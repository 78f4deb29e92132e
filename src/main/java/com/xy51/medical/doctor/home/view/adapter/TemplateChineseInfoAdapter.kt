/*
 * Draws one line per drug of a Chinese medicine template: the name (falling back to skuName, then
 * empty), then two spaces, then the total and its unit. The total and unit are each left blank
 * when null.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterTemplateChineseInfoBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateChineseInfoAdapter :
    BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterTemplateChineseInfoBinding>() {


    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        holder.setText(
            R.id.itemTvContent,
            "${item.name?:item.skuName?:""}  ${item.total?:""}${item.totalUnit?:""}"
        )

    }

}
