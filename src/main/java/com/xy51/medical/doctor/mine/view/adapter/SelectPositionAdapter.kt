package com.xy51.medical.doctor.mine.view.adapter

import com.draneria.base.entity.DictionaryEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.mine.databinding.AdapterQuickBinding

/**
 * The entries of a dictionary, one name a row.
 */
class SelectPositionAdapter : BaseBindingQuickAdapter<DictionaryEntity, AdapterQuickBinding>() {
    override fun convert(holder: BaseBindingHolder, item: DictionaryEntity) {
        holder.viewBinding.itemTvContent.text = item.name
    }
}
