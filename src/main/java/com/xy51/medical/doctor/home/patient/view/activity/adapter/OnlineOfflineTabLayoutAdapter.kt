/*
 * Renders each online/offline detail tab as its name, styled by its isSelect flag. Selected tabs
 * get the selected tab drawable with color_ffffff text, and other tabs get the default drawable
 * with color_1890FF text.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import androidx.core.content.ContextCompat
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterOnlineOfflineDetailsTabBinding
import com.xy51.medical.doctor.home.entity.TabTitleEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * 线上/线下详情 tab
 */
class OnlineOfflineTabLayoutAdapter :
    BaseBindingQuickAdapter<TabTitleEntity,AdapterOnlineOfflineDetailsTabBinding>() {

    override fun convert(holder: BaseBindingHolder, item: TabTitleEntity) {
        val binding = holder.viewBinding
        binding.tvContent.text = item.name
        // Each branch resets both the background and the text color, so a recycled tab never mixes
        // a selected background with unselected text. The unselected background is the same
        // default drawable the prescription tabs use.
        if (item.isSelect){
            binding.clRoot.setBackgroundResource(R.drawable.shape_tab_layout_selected)
            binding.tvContent.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff))
        } else {
            binding.clRoot.setBackgroundResource(R.drawable.shape_add_prescrible_default)
            binding.tvContent.setTextColor(ContextCompat.getColor(context,R.color.color_1890FF))
        }
    }
}
