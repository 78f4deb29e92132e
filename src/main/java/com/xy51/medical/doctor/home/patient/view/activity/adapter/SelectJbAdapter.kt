/*
 * Shows each IdAndNameEntity name. When the adapter-wide isSelect flag is on, it also shows a
 * checkbox that mirrors the item's own isSelect.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterSelectJbBinding
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SelectJbAdapter : BaseBindingQuickAdapter<IdAndNameEntity, AdapterSelectJbBinding>() {

    /**
     * When this is false, every row hides its checkbox container.
     */
    var isSelect: Boolean = false

    override fun convert(holder: BaseBindingHolder, item: IdAndNameEntity) {
        holder.viewBinding.run {
            holder.setGone(R.id.itemFlCb,!isSelect)
            // The checkbox is only updated while it is shown, so a hidden box can keep an old
            // state until selection mode turns back on and rows rebind.
            if (isSelect){
                itemCb.isChecked = item.isSelect
            }
            itemTvContent.text = item.name
        }
    }
}
