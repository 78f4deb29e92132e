/*
 * Renders each prescription tab as its title text on a background that switches between a selected
 * and a default drawable according to the item's isSelect flag.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterAddPrescribeBinding
import com.xy51.medical.doctor.home.entity.TabTitleEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * 处方 tab
 */
class AddPrescribeTabAdapter : BaseBindingQuickAdapter<TabTitleEntity, AdapterAddPrescribeBinding>() {

    override fun convert(
        holder: BaseBindingHolder,
        item: TabTitleEntity
    ) {
        val binding = holder.viewBinding
        binding.tvContent.text = item.name
        // Both branches set the background, so a recycled holder never keeps the previous item's
        // selected look.
        if (item.isSelect) {
            binding.clRoot.setBackgroundResource(R.drawable.shape_add_prescrible_selected)
        } else {
            binding.clRoot.setBackgroundResource(R.drawable.shape_add_prescrible_default)
        }
    }
}
