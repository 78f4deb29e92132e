/*
 * Lists offline objective examination items as rows of name, value and unit. A null field is shown
 * as blank.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import android.view.View
import com.xy51.medical.doctor.home.databinding.AdapterItemObjectiveOfflineBinding
import com.xy51.medical.doctor.patient_export.entity.ObjectiveOffline
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class ObjectiveOfflineAdapter : BaseBindingQuickAdapter<ObjectiveOffline,AdapterItemObjectiveOfflineBinding>() {
    override fun convert(holder: BaseBindingHolder, item: ObjectiveOffline) {
        val viewBinding = holder.viewBinding
        // Only the row at layout position 0 shows the header. Other rows hide it explicitly, so a
        // holder recycled from the first row loses its header further down.
        if (holder.layoutPosition == 0){
            viewBinding.clHeader.visibility = View.VISIBLE
        } else {
            viewBinding.clHeader.visibility = View.GONE
        }
        viewBinding.tvName.text = item.itemName ?: ""
        viewBinding.tvValue.text = item.itemValue ?: ""
        viewBinding.tvUnit.text = item.itemUnit ?: ""


    }
}
