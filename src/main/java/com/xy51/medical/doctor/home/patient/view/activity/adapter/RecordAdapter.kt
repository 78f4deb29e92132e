/*
 * Binds a consultation record row with its conditions, order time and a consult-type label looked
 * up from the integer type code.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterRecordBinding
import com.xy51.medical.doctor.patient_export.entity.RecordEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class RecordAdapter : BaseBindingQuickAdapter<RecordEntity, AdapterRecordBinding>() {

    override fun convert(holder: BaseBindingHolder, item: RecordEntity) {
        holder.setText(R.id.itemTvTitle, item.conditions)
                .setText(R.id.itemTvTime, item.orderTime)
                .setText(R.id.itemTvType, consultType(item.consultType))
    }


    /**
     * Codes 1 to 5 map to fixed Chinese labels; null or any other code gives an empty string, so
     * the view is cleared.
     */
    private fun consultType(type: Int?): String {
        return when (type) {
            1 -> "图文问诊"
            2 -> "语音问诊"
            3 -> "视频问诊"
            4 -> "复方购药"
            5 -> "极速问诊"
            else -> ""
        }
    }
}
