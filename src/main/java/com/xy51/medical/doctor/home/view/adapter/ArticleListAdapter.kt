/*
 * Binds one recommended article row with a cover image using an 8dp corner value, its name, and
 * its view and collect counts.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterArticleListBinding
import com.xy51.medical.doctor.home.entity.RecommendEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class ArticleListAdapter: BaseBindingQuickAdapter<RecommendEntity,AdapterArticleListBinding>() {
    override fun convert(holder: BaseBindingHolder, item: RecommendEntity) {
        GlideUtil.loadImageCircle((holder.viewBinding as AdapterArticleListBinding).itemIvCover,item.imgUrl?:"",ScreenUtils.dp2px(8F))
        // Both counts fall back to 0 when null, so a missing seeCount shows "0" rather than empty
        // text.
        holder.setText(R.id.itemTvTitle,item.name)
            .setText(R.id.itemTvPreview,(item.seeCount?:0).toString())
            .setText(R.id.itemTvCollect,(item.collectCount?:0).toString())
    }

}
