package com.xy51.medical.doctor.mine.view.adapter

import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.mine.databinding.AdapterQuickBinding
import com.xy51.medical.doctor.mine.entity.IdAndNameEntity

/**
 * Hospitals, one name a row.
 */
class SelectHospitalAdapter : BaseBindingQuickAdapter<IdAndNameEntity, AdapterQuickBinding>() {
    override fun convert(holder: BaseBindingHolder, item: IdAndNameEntity) {
        holder.viewBinding.itemTvContent.text = item.name
    }
}
