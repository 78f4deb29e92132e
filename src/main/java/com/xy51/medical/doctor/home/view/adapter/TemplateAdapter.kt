/*
 * Shows prescription templates. Each row has a fixed header, the name, the diagnosis, a drug count
 * and a nested list of the template's drugs drawn by TemplateInfoAdapter.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterTemplateBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateAdapter(
    private val type:Int = 0
): BaseBindingQuickAdapter<TemplateListEntity, AdapterTemplateBinding>(){

    /**
     * Hides the edit and delete buttons. It is read on each bind, so a change only affects rows
     * bound after it is set.
     */
    var isBtnGone = false

    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity) {
        val binding = holder.viewBinding as AdapterTemplateBinding

        holder.setText(R.id.itemTvTitle, "Rp")
            .setText(R.id.itemTvName, "模板名称：${item.name}")
            .setText(R.id.itemTvSubTitle, "临床诊断：${item.diagnosis}")
            .setText(R.id.itemBtnEditDosage, "编辑处方")
            .setText(
                R.id.itemTvNum,
                String.format(context.getString(R.string.home_drug_num), (item.info?.size ?: 0).toString())
            )
            .setGone(R.id.itemBtnEditDosage, isBtnGone)
            .setGone(R.id.itemBtnDelete, isBtnGone)


        // A null drug list is bound as empty. A new inner adapter is created on every bind,
        // replacing the one left from a recycled row.
        initInfoAdapter(binding, item.info ?: emptyList())

        // Forward touches on the nested list to the item view
        binding.itemListInfo.setOnTouchListener { v, event ->
            holder.itemView.onTouchEvent(
                event
            )
        }

    }

    private fun initInfoAdapter(binding: AdapterTemplateBinding, item:List<TemplateListEntity.Info>){
        val adapter = TemplateInfoAdapter()
        binding.itemListInfo.adapter = adapter
        adapter.setList(item)
    }

}
