/*
 * Lists the herbs of a herbal prescription as numbered lines.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterAuditChineseDetailBinding
import com.xy51.medical.doctor.home.entity.HistoryRecipeEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class AuditChineseDetailAdapter :
    BaseBindingQuickAdapter<HistoryRecipeEntity.HerbalChild.HerbalChildList,AdapterAuditChineseDetailBinding>(){
    override fun convert(
        holder: BaseBindingHolder,
        item: HistoryRecipeEntity.HerbalChild.HerbalChildList
    ) {
        // Numbering uses the 1-based layout position and null fields become empty, so position 0
        // with name X, num 10 and pkUnit g reads "1、X10g".
        holder.setText(R.id.itemTvContent, "${holder.layoutPosition+1}、${item.name?:""}${item.num?:""}${item.pkUnit?:""}")
    }

}
