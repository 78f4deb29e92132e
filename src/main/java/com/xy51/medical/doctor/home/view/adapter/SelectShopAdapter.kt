/*
 * Binds each shop entry to a single title view in a recycler list. The text is built with
 * SpanUtils so that a distance suffix can be drawn in its own colour.
 */
package com.xy51.medical.doctor.home.view.adapter

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.xy51.medical.doctor.home.databinding.ItemSelectShopBinding
import com.xy51.medical.doctor.home.model.ShopListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SelectShopAdapter :
    BaseBindingQuickAdapter<ShopListEntity, ItemSelectShopBinding>() {


    override fun convert(holder: BaseBindingHolder, item: ShopListEntity) {
        val binding = holder.viewBinding as ItemSelectShopBinding
        // If the distance is null or empty, only the name is shown.
        if (item.distance.isNullOrEmpty()) {
            SpanUtils.with(binding.itemTvTitle)
                .append(item.name ?: "")
                .create()
        } else {
            // With distance "3.5" the title reads the name, then " 3.5Km". SpanUtils applies the
            // red colour only to that last appended span.
            SpanUtils.with(binding.itemTvTitle)
                .append(item.name ?: "").append(" ${item.distance ?: "0"}Km")
                .setForegroundColor(Color.parseColor("#FB3923"))
                .create()
        }
    }

}
