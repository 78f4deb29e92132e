/*
 * Binds each MenuEntity's icon and label into a bottom-menu cell, with a badge only for two
 * specific menu labels.
 */
package com.xy51.medical.doctor.home.view.adapter

import android.view.View
import com.xy51.medical.doctor.home.databinding.AdapterMenuBottonBinding
import com.xy51.medical.doctor.home.entity.MenuEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class MenuBottomAdapter : BaseBindingQuickAdapter<MenuEntity,
        AdapterMenuBottonBinding>() {
    override fun convert(holder: BaseBindingHolder, item: MenuEntity) {
        val binding = holder.viewBinding as AdapterMenuBottonBinding
        binding.itemIvCover.setImageResource(item.cover)
        binding.itemTvContent.text = item.content
        // The badge appears only for these two labels when flag is 1. Every other case sets it
        // GONE, so recycled cells drop it.
        if (item.content == "处方记录" || item.content == "问诊服务") {
            binding.TvBadge.visibility =
                if (item.flag == 1) View.VISIBLE else View.GONE
            binding.TvBadge.text = item.badgeText
        } else {
            binding.TvBadge.visibility = View.GONE
        }
    }
}
