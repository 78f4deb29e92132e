/*
 * Binds time-slot options into chips whose look follows each item's isSelect flag: a selected slot
 * is white text on a blue rounded fill, and the others are dark text on a white rounded fill.
 */
package com.xy51.medical.doctor.mine.view.adapter

import androidx.core.content.ContextCompat
import com.noober.background.drawable.DrawableCreator
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.AdapterTimeBinding
import com.xy51.medical.doctor.mine.entity.SchedulingEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class SchedulingAdapter : BaseBindingQuickAdapter<SchedulingEntity, AdapterTimeBinding>() {

    override fun convert(holder: BaseBindingHolder, item: SchedulingEntity) {
        val viewBinding = holder.viewBinding as AdapterTimeBinding
        holder.setText(R.id.itemTvContent, item.content)

        // Both branches set the text colour and the background on every bind, so a recycled view
        // never keeps the previous item's selected style.
        if (item.isSelect) {
            // A fresh drawable with a 3dp corner radius is built on each bind; dp2px turns 3dp
            // into pixels for the current screen density.
            val drawable =
                DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtils.dp2px(3f).toFloat()) //设置圆角半径
                    .setSolidColor(ContextCompat.getColor(context, R.color.color_218DFF)) //设置色值
                    .build()

            viewBinding.itemTvContent.setTextColor(ContextCompat.getColor(context, R.color.white))
            viewBinding.itemTvContent.background = drawable
        } else {
            val drawable =
                DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtils.dp2px(3f).toFloat()) //设置圆角半径
                    .setSolidColor(ContextCompat.getColor(context, R.color.white)) //设置色值
                    .build()

            viewBinding.itemTvContent.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            viewBinding.itemTvContent.background = drawable
        }
    }
}
