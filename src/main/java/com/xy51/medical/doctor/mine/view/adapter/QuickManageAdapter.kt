/*
 * Binds quick-reply categories into rows that can be reordered by dragging, since the adapter
 * takes on the list library's DraggableModule.
 */
package com.xy51.medical.doctor.mine.view.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.AdapterQuickManageBinding
import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class QuickManageAdapter : BaseBindingQuickAdapter<QuickCateEntity, AdapterQuickManageBinding>(),
    DraggableModule {

    override fun convert(holder: BaseBindingHolder, item: QuickCateEntity) {
        // The delete icon is gone for entries with isDefault 1, so those categories show no delete
        // control.
        holder.setGone(R.id.itemIvDelete, item.isDefault == 1)
            .setText(R.id.itemTvTitle, item.name)
    }
}
