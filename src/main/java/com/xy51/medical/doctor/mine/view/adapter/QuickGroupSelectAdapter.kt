/*
 * Binds each quick-reply group into a selectable list row, where one flag drives both the row
 * background and the marker icon.
 */
package com.xy51.medical.doctor.mine.view.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.AdapterQuickGroupSelectBinding
import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class QuickGroupSelectAdapter
    : BaseBindingQuickAdapter<QuickCateEntity, AdapterQuickGroupSelectBinding>(), DraggableModule {

    override fun convert(holder: BaseBindingHolder, item: QuickCateEntity) {
        holder.setText(R.id.itemTvTitle, item.name)

        // isSelect is a nullable Boolean, so null counts as unselected just like false. Both
        // branches set a background, so a recycled row never keeps the previous row's look.
        if (item.isSelect == true) {
            holder.setBackgroundResource(R.id.clContainer, R.drawable.mine_quick_group_selected)
        } else {
            holder.setBackgroundResource(R.id.clContainer, R.drawable.mine_quick_group_un_selected)
        }

        holder.setVisible(R.id.ivImage, item.isSelect == true)
    }

}
