/*
 * Binds a prescription template drug as one row: a name*total title and a usage line with
 * frequency, dose, dose unit, usage and days. Missing parts show "--". The shared delete-hiding
 * flag applies to all rows, and status 1 marks an item as overdue.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import com.noober.background.view.BLTextView
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterTemplateAddBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.draneria.base.utils.removeZero
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class RpAdapter : BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterTemplateAddBinding>() {

    /**
     * Applies to every row at once; after changing it the list must be rebound for the rows to
     * update.
     */
    var isGoneDelete: Boolean = false

    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        // The name falls back through skuName, then shopName, then "--". For example, skuName "X"
        // with total 2 gives "X*2", and all values null gives "--*--".
        holder.setText(R.id.itemTvTitle, "${item.name ?: item.skuName ?: item.shopName
                ?: "--"}*${item.total ?: "--"}")
                .setText(R.id.itemTvContent, "用法用量：${item.frequency?: "--"}，每次${removeZero(item.sgDosage)?: "--"}${item.sgDosageUnit?: "--"}，${item.usaged?: "--"}，用药天数：${item.days?: "--"}天")
                .setGone(R.id.itemBtnDelete, isGoneDelete)
                .setGone(R.id.itemBtnEditDosage, false)
                .setVisible(R.id.ivOverdue,item.status != null && item.status == 1)
                .setEnabled(R.id.itemBtnEditDosage,item.status == null || item.status !=1)
        // This branch mirrors the enabled rule above: status 1 gets the grey color with the button
        // disabled, and null or any other status gets the blue color. Both branches set a color,
        // so recycled views never keep a stale one.
        if (item.status == null|| item.status !=1){
            holder.getView<BLTextView>(R.id.itemBtnEditDosage).setTextColor(context.resources.getColor(R.color.color_218DFF))
        }else{
            holder.getView<BLTextView>(R.id.itemBtnEditDosage).setTextColor(context.resources.getColor(R.color.color_25_black))
        }
    }
}
