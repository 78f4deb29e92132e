/*
 * Binds a dictionary entry to a checkable row showing its name. The checkbox is set from
 * item.isSelect on every bind, so a recycled view never keeps another row's check state.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterReturnDiagnosisBinding
import com.draneria.base.entity.DictionaryEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class ReturnDiagnosisAdapter : BaseBindingQuickAdapter<DictionaryEntity, AdapterReturnDiagnosisBinding>() {

    override fun convert(holder: BaseBindingHolder, item: DictionaryEntity) {
        holder.viewBinding.run {
            holder.setText(R.id.itemTvTitle,item.name)
            itemCheck.isChecked = item.isSelect
        }
    }
}
