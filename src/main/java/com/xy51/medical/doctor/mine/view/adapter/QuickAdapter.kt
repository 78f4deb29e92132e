/*
 * Binds help entries into list rows, showing each entry's name.
 */
package com.xy51.medical.doctor.mine.view.adapter

import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.AdapterQuickBinding
import com.xy51.medical.doctor.mine.entity.HelpEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class QuickAdapter : BaseBindingQuickAdapter<HelpEntity, AdapterQuickBinding>() {


    override fun convert(holder: BaseBindingHolder, item: HelpEntity) {
        // The divider is gone only when layoutPosition equals data.size - 1; with 4 items, row 3
        // hides it and rows 0 to 2 keep it.
        holder.setText(
            R.id.itemTvContent, item.name
        ).setGone(R.id.viewDivide, holder.layoutPosition == data.size - 1)
    }
}
