/*
 * Fills one herb row of a prescription card from a HerbalChildList item; each optional field is
 * hidden together with its label when it is empty.
 */
package com.xy51.medical.doctor.home.view.adapter

import android.view.View
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.home.databinding.AdapterChineseCardBinding
import com.xy51.medical.doctor.home.entity.HistoryRecipeEntity

/**
 * One herb of a prescription card: name, amount and unit; origin and special preparation only when given.
 */
class ChineseCardAdapter :
    BaseBindingQuickAdapter<HistoryRecipeEntity.HerbalChild.HerbalChildList, AdapterChineseCardBinding>() {
    override fun convert(holder: BaseBindingHolder, item: HistoryRecipeEntity.HerbalChild.HerbalChildList) {
        val binding = holder.viewBinding
        binding.itemTvTitle.text = item.name
        // A missing amount shows as blank rather than "null".
        binding.tvSpecNumber.text = item.num?.toString() ?: ""
        // The unit prefers pkUnit and falls back to uiSdunit.
        binding.tvUnit.text = item.pkUnit ?: item.uiSdunit ?: ""
        binding.tvPlace.text = item.place
        binding.tvTszb.text = item.specialPreparationName
        // Label and value share one visibility, so an empty origin leaves no label standing on its
        // own.
        val place = if (item.place.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemTvPlace.visibility = place
        binding.tvPlace.visibility = place
        val tszb = if (item.specialPreparationName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemTvTszb.visibility = tszb
        binding.tvTszb.visibility = tszb
    }
}
