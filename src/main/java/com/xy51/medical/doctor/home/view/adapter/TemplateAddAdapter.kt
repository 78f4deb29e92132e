/*
 * Shows the drugs of a template. Each row has a title combining name and quantity, a usage line,
 * and edit and delete buttons. The buttons' visibility follows isGone, and their state follows the
 * drug's status.
 */
package com.xy51.medical.doctor.home.view.adapter

import com.noober.background.view.BLTextView
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterTemplateAddBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class TemplateAddAdapter :
    BaseBindingQuickAdapter<TemplateListEntity.Info, AdapterTemplateAddBinding>() {

    var isGone = false

    override fun convert(holder: BaseBindingHolder, item: TemplateListEntity.Info) {
        holder.setText(
            R.id.itemTvTitle, if (item.total == null) {
                item.skuName.toString()
            } else {
                item.skuName + "*" + item.total
            }
        )
            .setText(
                R.id.itemTvContent, "用法用量：${
                    item.frequency ?: "--"
                }，每次${
                    item.sgDosage ?: "--"
                }${item.sgDosageUnit ?: "--"}，${
                    item.usaged ?: "--"
                }，用药天数：${item.days ?: "--"}天"
            )
            .setGone(R.id.itemBtnEditDosage, isGone)
            .setGone(R.id.itemBtnDelete, isGone)
            .setVisible(R.id.ivOverdue, item.status != null && item.status == 1)
            .setEnabled(R.id.itemBtnEditDosage, item.status == null || item.status != 1)

        // Status 1 shows the overdue icon, disables the edit button and colours its text with
        // color_25_black. A null or any other status leaves the button enabled in color_218DFF.
        if (item.status == null || item.status != 1) {
            holder.getView<BLTextView>(R.id.itemBtnEditDosage)
                .setTextColor(context.resources.getColor( R.color.color_218DFF))
        } else {
            holder.getView<BLTextView>(R.id.itemBtnEditDosage)
                .setTextColor(context.resources.getColor( R.color.color_25_black))
        }
    }

}
