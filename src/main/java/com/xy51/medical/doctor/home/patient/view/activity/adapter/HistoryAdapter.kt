/*
 * Binds each history entry's name into the row's content text view, one row per IdAndNameEntity,
 * with no other state or click handling.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.xy51.medical.doctor.home.databinding.AdapterJbHistoryBinding
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class HistoryAdapter : BaseBindingQuickAdapter<IdAndNameEntity, AdapterJbHistoryBinding>() {

    override fun convert(holder: BaseBindingHolder, item: IdAndNameEntity) {
        val binding = holder.viewBinding
        binding.itemTvContent.text = item.name
    }
}
