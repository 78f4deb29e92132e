/*
 * Binds each JSONObject item by reading its "url" string and loading it into the row's cover view,
 * passing 8dp converted to pixels. If the key is missing, fastjson's getString returns null and
 * that null goes to the loader unchanged.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.home.databinding.AdapterImgBinding
import com.draneria.image_glide.GlideUtil.loadImageCircle
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.draneria.utils.ScreenUtils

class ImgAdapter : BaseBindingQuickAdapter<JSONObject, AdapterImgBinding>() {

    override fun convert(holder: BaseBindingHolder, item: JSONObject) {
        holder.viewBinding.run {
            itemIvCover.loadImageCircle(item.getString("url"), ScreenUtils.dp2px(8f))
        }
    }
}
