/*
 * Binds a menu tile's icon resource and label and toggles two markers: the unscheduled hint shows
 * only when scheduling is 0, and the red dot shows only when presNoPass is 1.
 */
package com.xy51.medical.doctor.home.view.adapter

import android.view.View
import com.xy51.medical.doctor.home.databinding.AdapterTempMenuBinding
import com.xy51.medical.doctor.home.entity.TempMenuEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TempMenuAdapter: BaseBindingQuickAdapter<TempMenuEntity, AdapterTempMenuBinding>() {
    override fun convert(holder: BaseBindingHolder, item: TempMenuEntity) {
        (holder.viewBinding as AdapterTempMenuBinding).let {
            it.itemIvCover.setImageResource(item.cover)
            it.itemTvContent.text = item.content
            it.itemTvUnSchedule.visibility=if (item.scheduling==0) View.VISIBLE else View.GONE
            it.itemTvRedDot.visibility=if (item.presNoPass==1) View.VISIBLE else View.GONE
        }
    }
}
