/*
 * Binds image items into tiles, where isSelect decides between a fixed upload icon and the item's
 * own picture.
 */
package com.xy51.medical.doctor.mine.view.adapter

import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.AdapterAuthBinding
import com.xy51.medical.doctor.mine.entity.AuthImgEntity
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class SelectImgAdapter : BaseBindingQuickAdapter<AuthImgEntity, AdapterAuthBinding>() {

    override fun convert(holder: BaseBindingHolder, item: AuthImgEntity) {
        val viewBinding = holder.viewBinding as AdapterAuthBinding

        // setGone gets true here, so the close button is hidden on the icon tile, and false below,
        // so real images show it.
        if (item.isSelect) {
            viewBinding.itemIvCover.setImageResource(R.drawable.mine_icon_update_img)
            holder.setGone(R.id.ivbClose, true)
        } else {
            val itemIvCover = viewBinding.itemIvCover
            // The picture comes from item.path, with 8dp converted to pixels passed as the extra
            // argument.
            GlideUtil.loadImageCircle(itemIvCover, item.path, ScreenUtils.dp2px(8f))

            holder.setGone(R.id.ivbClose, false)
        }
    }
}
