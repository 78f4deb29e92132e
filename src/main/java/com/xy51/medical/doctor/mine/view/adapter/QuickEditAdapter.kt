/*
 * Binds each quick-reply entry into an editable list row, where the entry's default flag decides
 * which action icons appear and whether the row responds to long press.
 */
package com.xy51.medical.doctor.mine.view.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.AdapterQuickEditBinding
import com.xy51.medical.doctor.mine.entity.QuickListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class QuickEditAdapter : BaseBindingQuickAdapter<QuickListEntity, AdapterQuickEditBinding>(), DraggableModule {

    override fun convert(
        holder: BaseBindingHolder,
        item: QuickListEntity
    ) {
        // Only the exact string "1" marks a default entry. Null, "0" or any other value shows the
        // delete, edit and drag icons, while "1" hides all three.
        holder.setVisible(R.id.itemIvDelete, item.isDefault == null || item.isDefault != "1")
        holder.setVisible(R.id.itemIvEdit, item.isDefault == null || item.isDefault != "1")
        holder.setVisible(R.id.itemIvDrag, item.isDefault == null || item.isDefault != "1")
        holder.setText(R.id.itemTvTitle, item.content)

        // A default row also loses its long-press listener, so long press does nothing on it.
        if (item.isDefault == "1") {
            holder.itemView.setOnLongClickListener(null)
        }
    }

}
