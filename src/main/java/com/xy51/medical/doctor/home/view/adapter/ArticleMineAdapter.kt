/*
 * Binds one of the user's own articles by reusing the draft row layout, but it shows only the date
 * part of createTime and hides the edit button.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterArticleDraftBinding
import com.xy51.medical.doctor.home.entity.ArticleEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class ArticleMineAdapter: BaseBindingQuickAdapter<ArticleEntity, AdapterArticleDraftBinding>() {
    override fun convert(holder: BaseBindingHolder, item: ArticleEntity) {
        GlideUtil.loadImageCircle((holder.viewBinding as AdapterArticleDraftBinding).itemIvCover,item.imgUrl?:"",ScreenUtils.dp2px(8F))
        // createTime is split on spaces and the first piece is kept: "day time" shows "day", a
        // string with no space shows whole, and a null createTime passes null.
        holder.setText(R.id.itemTvTitle,item.name)
            .setText(R.id.itemTvTime,item.createTime?.split(" ")?.get(0))
            .setGone(R.id.itemIvbEdit,true)
    }

}
