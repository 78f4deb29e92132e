/*
 * Lists templates for selection using the template row layout. The edit button becomes a select
 * button whose label comes from isSelect, delete is always hidden, and the drugs appear in a
 * nested TemplateChineseInfoAdapter list.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterTemplateBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateChineseLibAdapter: BaseBindingQuickAdapter<TemplateListEntity, AdapterTemplateBinding>() {

    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity) {
        val binding = holder.viewBinding as AdapterTemplateBinding

        holder.setText(R.id.itemTvTitle, "Rp")
            .setText(R.id.itemTvName, "模板名称：${item.name}")
            .setText(R.id.itemTvSubTitle, "临床诊断：${item.diagnosis}")
            .setText(R.id.itemBtnEditDosage, if (item.isSelect) {
                "已选择"
            } else {
                "选择"
            })
            .setText(R.id.itemTvNum, String.format(  context.getString(R.string.home_drug_num), (item.info?.size?:0).toString()))
            .setGone(R.id.itemBtnDelete, true)


        initInfoAdapter(binding, item.info ?: emptyList())


    }


    private fun initInfoAdapter(binding: AdapterTemplateBinding, item:List<TemplateListEntity.Info>){
        val adapter = TemplateChineseInfoAdapter()
        binding.itemListInfo.adapter = adapter
        adapter.setList(item)
    }
}
