/*
 * Loads each launch entry's image URL into one full-page picture through Glide; the picture is the
 * only view this adapter sets on a guide page.
 */
package com.xy51.medical.doctor.view.activity.adapter

import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.databinding.AdapterSplashBinding
import com.xy51.medical.doctor.entity.LaunchEntity

/**
 * The guide pages: one full-page picture per launch image.
 */
class SplashAdapter : BaseBindingQuickAdapter<LaunchEntity, AdapterSplashBinding>() {
    override fun convert(holder: BaseBindingHolder, item: LaunchEntity) {
        GlideUtil.loadImage(holder.viewBinding.ivSplash, item.imgUrl)
    }
}
