/*
 * Binds a prescription template card with its name, diagnosis and drug count. It fills a nested
 * list with the template's drug info through a new TemplateInfoAdapter on every bind.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterTemplateNewBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateAdapterNew(private val type: Int = 0) : BaseBindingQuickAdapter<TemplateListEntity, AdapterTemplateNewBinding>() {
    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity) {
        val binding = holder.viewBinding as AdapterTemplateNewBinding
        // The count is the size of info, or 0 when info is null, and it is inserted into the
        // home_drug_num format string.
        holder.setText(
                R.id.itemTvTitle,
                "Rp"
        ).setText(
                R.id.itemTvName,
                "模板名称：${item.name}"
        ).setText(
                R.id.itemTvSubTitle,
                "临床诊断：${item.diagnosis}"
        ).setText(
                R.id.itemTvNum,
                String.format(context.getString(R.string.home_drug_num), "${item.info?.size ?: 0}")
        )
        val list = item.info
        // A null info list is bound as an empty list, so the inner list shows no rows.
        initInfoAdapter(binding, list ?: emptyList())
        // Forward touches on the inner list to the item view
        binding.itemListInfo.setOnTouchListener { _, event ->
            holder.itemView.onTouchEvent(event)
        }
    }

    private fun initInfoAdapter(
        binding: AdapterTemplateNewBinding,
        item: List<TemplateListEntity.Info>
    ){
        val adapter= TemplateInfoAdapter()
        binding.itemListInfo.adapter=adapter
        adapter.setList(item)
    }
}
