/*
 * Fills one medicine row of a prescription form with a title, a one-line usage summary, the
 * specification and the manufacturer. It does this by chaining setText calls on the holder.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterConfirmWesternBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.draneria.base.utils.removeZero
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * 处方单中西药品内容适配器
 */
class ConfirmWesternAdapter : BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterConfirmWesternBinding>() {

    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        // The title falls back from name to skuName to shopName and then to "--". Every missing
        // usage field also becomes "--", so an item with name "A" and total 2 is titled "A*2".
        holder.setText(
            R.id.itemTvTitle,
            "${item.name ?: item.skuName ?: item.shopName ?: "--"}*${item.total ?: "--"}"
        ).setText(
            R.id.tvUsage,
            "用法用量：${item.frequency ?: "--"}，每次${removeZero(item.sgDosage) ?: "--"}${item.sgDosageUnit ?: "--"}，" +
                    "${item.usaged ?: "--"}，用药天数：${item.days ?: "--"}天"
        ).setText(R.id.tvSpecs, item.specs)
            .setText(R.id.tvManufacturer, item.manufacturer)
    }
}
