package com.xy51.medical.doctor.home.view.adapter

import android.view.View
import com.xy51.medical.doctor.home.databinding.AdapterMenuBottonBinding
import com.xy51.medical.doctor.home.entity.MenuEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * The upper menu of the doctor's page (问诊记录, 处方记录, 问诊服务, 我的收入): icon, label and, when flag is 1, the badge.
 */
class MenuAdapter : BaseBindingQuickAdapter<MenuEntity, AdapterMenuBottonBinding>() {
    override fun convert(holder: BaseBindingHolder, item: MenuEntity) {
        val binding = holder.viewBinding
        binding.itemIvCover.setImageResource(item.cover)
        binding.itemTvContent.text = item.content
        binding.TvBadge.visibility = if (item.flag == 1) View.VISIBLE else View.GONE
        binding.TvBadge.text = item.badgeText
    }
}
