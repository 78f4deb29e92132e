/*
 * Binds selectable field options into checkbox rows, using each option's content as the label.
 */
package com.xy51.medical.doctor.mine.view.adapter

import com.xy51.medical.doctor.mine.databinding.AdapterSelectFieldBinding
import com.xy51.medical.doctor.mine.entity.FieldEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SelectFieldAdapter : BaseBindingQuickAdapter<FieldEntity, AdapterSelectFieldBinding>() {

    override fun convert(holder: BaseBindingHolder, item: FieldEntity) {
        val viewBinding = holder.viewBinding as AdapterSelectFieldBinding
        viewBinding.itemCb.text = item.content
        // The checked state is taken from item.isSelect on every bind, so a rebind resets the box
        // to whatever the item holds.
        viewBinding.itemCb.isChecked = item.isSelect
    }
}
