/*
 * Renders each strategy entry with a cover image loaded through Glide at a fixed width. It also
 * shows the title, the view and collect counts, and a time group that appears only when the image
 * URL is detected as a video.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.config.PictureMimeType
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterStrategyFmBinding
import com.xy51.medical.doctor.home.entity.StrategyEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class StrategyAdapter :
    BaseBindingQuickAdapter<StrategyEntity, AdapterStrategyFmBinding>() {

    /**
     * Computed once when the adapter is created: half the screen width minus 20dp. For example, a
     * 1080px screen at 3x density gives 540 - 60 = 480px.
     */
    private val imgWidth = ScreenUtils.getScreenWidth() / 2 - ConvertUtils.dp2px(20f)

    override fun convert(holder: BaseBindingHolder, item: StrategyEntity) {
        val binding = holder.viewBinding as AdapterStrategyFmBinding
        binding.itemIvCover.adjustViewBounds = true

        val options = RequestOptions()
            .placeholder(R.drawable.core_img_error)
            .error(R.drawable.core_img_error)

        Glide.with(context)
            .asBitmap()
            .load(item.imgUrl)
            .override(imgWidth, Target.SIZE_ORIGINAL)
            .apply(options)
            .into(binding.itemIvCover)



        holder.setText(R.id.itemTvTitle, item.name)
            .setText(R.id.itemTvPreview, (item.seeCount ?: 0).toString())
            .setText(R.id.itemTvPentagram, (item.collectCount ?: 0).toString())
            .setGone(R.id.groupTime, !PictureMimeType.isUrlHasVideo(item.imgUrl ?: ""))
            .setText(R.id.itemTvTime, "06:06")
    }

}
