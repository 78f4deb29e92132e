/*
 * Fills each solicitation row with a cover image, the title, the start-to-end time range and a
 * button label. The label depends on the entry's isCanjia flag and its status.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterSolicitationBinding
import com.xy51.medical.doctor.home.entity.SolicitationEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SolicitationAdapter: BaseBindingQuickAdapter<SolicitationEntity, AdapterSolicitationBinding>() {
    override fun convert(holder: BaseBindingHolder, item: SolicitationEntity) {
        val binding = holder.viewBinding as AdapterSolicitationBinding

        GlideUtil.loadImage(binding.itemIvCover, item.imgUrl ?: "")

        holder.setText(R.id.itemTvTitle, item.name)
            .setText(
                R.id.itemBtn, if (item.isCanjia == 1) {
                    "已参加"
                } else {
                    // A null status is treated as 2, so it shows the same label as an expired
                    // entry.
                    btnContent(item.status ?: 2)
                }
            )
            .setText(R.id.itemTvTime, "${item.startTime}至${item.endTime}")


    }

    /**
     * Maps status 0, 1 and 2 to the not-started, join-now and expired labels. Any other value
     * gives an empty label.
     */
    private fun btnContent(status: Int) = when (status) {
        0 -> "未开始"
        1 -> "立即参加"
        2 -> "已失效"
        else -> ""
    }
}
