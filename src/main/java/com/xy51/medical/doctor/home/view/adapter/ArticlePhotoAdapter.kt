/*
 * Binds one cell of an image or video grid, where an entry flagged isAdd is the add-new tile and
 * shows a fixed add icon instead of a loaded picture.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterImgBinding
import com.xy51.medical.doctor.home.entity.SelectImgEntity
import com.draneria.base.utils.dp2px
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * 首页适配器-图片/视频
 */
class ArticlePhotoAdapter:BaseBindingQuickAdapter<SelectImgEntity,AdapterImgBinding>() {
    override fun convert(holder: BaseBindingHolder, item: SelectImgEntity) {
        // The close button is hidden on the add tile, and the play icon is hidden for every type
        // other than 2.
        holder.setGone(R.id.itemIvbClose,item.isAdd).setGone(R.id.itemIvbPlay,item.type!=2)
        if (item.isAdd){
            (holder.viewBinding as AdapterImgBinding).itemIvCover.setImageResource(R.drawable.home_icon_add_img)
        }else{
            GlideUtil.loadImageCircle((holder.viewBinding as AdapterImgBinding).itemIvCover,item.imgUrl,dp2px(6F))
        }

    }
}
