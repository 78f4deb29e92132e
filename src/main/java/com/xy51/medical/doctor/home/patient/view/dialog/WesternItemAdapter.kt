/*
 * Shows each string of a list as one row by setting it into the tvSkuName view, and is visible
 * only inside this module.
 */
package com.xy51.medical.doctor.home.patient.view.dialog

import com.xy51.medical.doctor.home.R
import com.draneria.base.databinding.ItemPrescriptionErrorBinding
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

internal class WesternItemAdapter : BaseBindingQuickAdapter<String, ItemPrescriptionErrorBinding>() {
    override fun convert(holder: BaseBindingHolder, name: String) {
        holder.setText(R.id.tvSkuName, name)
    }
}
