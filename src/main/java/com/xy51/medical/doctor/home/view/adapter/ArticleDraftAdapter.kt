/*
 * Binds one article draft row with a cover image, its name and a last-edited line.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterArticleDraftBinding
import com.xy51.medical.doctor.home.entity.ArticleEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class ArticleDraftAdapter: BaseBindingQuickAdapter<ArticleEntity, AdapterArticleDraftBinding>() {
    override fun convert(holder: BaseBindingHolder, item: ArticleEntity) {
        GlideUtil.loadImageCircle((holder.viewBinding as AdapterArticleDraftBinding).itemIvCover,item.imgUrl?:"",ScreenUtils.dp2px(8F))
        // The time shown is updateTime when it is non-null and non-empty, otherwise createTime,
        // after a fixed label; an empty updateTime with createTime "t1" makes the text end in
        // "t1".
        holder.setText(R.id.itemTvTitle,item.name)
            .setText(R.id.itemTvTime,"上次编辑于："+(if (!item.updateTime.isNullOrEmpty()) item.updateTime else item.createTime))
    }

}
