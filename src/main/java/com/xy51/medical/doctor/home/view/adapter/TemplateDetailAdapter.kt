/*
 * Fills the same layout as TemplateAddAdapter with the same title and usage text. It does not
 * touch the edit, delete or overdue views, so they keep the layout's own defaults.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterTemplateAddBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateDetailAdapter: BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterTemplateAddBinding>() {


    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        // A missing total drops the "*total" suffix, and each missing usage field below shows
        // "--".
        holder.setText(R.id.itemTvTitle, if(item.total == null){
            item.skuName.toString()
        }else{
            item.skuName + "*" + item.total
        } )
            .setText(R.id.itemTvContent, "用法用量：${
                item.frequency?:"--"
            }，每次${
                item.sgDosage?:"--"
            }${item.sgDosageUnit?:"--"}，${
                item.usaged?:"--"
            }，用药天数：${item.days?:"--"}天")
    }

}
