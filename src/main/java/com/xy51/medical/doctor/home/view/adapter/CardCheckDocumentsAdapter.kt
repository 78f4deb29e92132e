/*
 * One row per check document, each showing the picture at its url through GlideUtil; the rows hold
 * no other state and handle no clicks.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.home.databinding.AdapterCardCheckDocumentsBinding
import com.xy51.medical.doctor.home.entity.CheckDocument

/**
 * The patient's check documents on a prescription card, one picture each.
 */
class CardCheckDocumentsAdapter : BaseBindingQuickAdapter<CheckDocument, AdapterCardCheckDocumentsBinding>() {
    override fun convert(holder: BaseBindingHolder, item: CheckDocument) {
        GlideUtil.loadImage(holder.viewBinding.ivDocument, item.url)
    }
}
