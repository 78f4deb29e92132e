package com.xy51.medical.doctor.mine.view.adapter

import android.view.View
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.lannevan.home_export.entity.ProvinceEntity
import com.xy51.medical.doctor.mine.databinding.AdapterTextAreaBinding

/**
 * The cities of the checked province.
 */
class AddCommonRightAdapter : BaseBindingQuickAdapter<ProvinceEntity, AdapterTextAreaBinding>() {
    override fun convert(holder: BaseBindingHolder, item: ProvinceEntity) {
        holder.viewBinding.itemTvTitle.text = item.name
        holder.viewBinding.itemViewTag.visibility = View.GONE
    }
}
