/*
 * Lists the drugs of a template as numbered entries filled into a string resource that takes three
 * arguments.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterAuditDetailBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class AuditDetailAdapter :
    BaseBindingQuickAdapter<TemplateListEntity.Info,AdapterAuditDetailBinding>(){
    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        // The third argument joins frequency, per-dose total with its unit, usage and day count,
        // and nulls become empty text; days 7 makes it end with "用药天数：7天".
        holder.setText(R.id.itemTvContent,context.getString(R.string.home_audit_detail_drug_info).format(
            "${holder.layoutPosition+1}",
            item.name?:"",
            "${item.frequency?:""}，每次${item.total?:""}${item.totalUnit?:""}，${item.usaged?:""}，用药天数：${item.days?:""}天"
        ))
    }
}
