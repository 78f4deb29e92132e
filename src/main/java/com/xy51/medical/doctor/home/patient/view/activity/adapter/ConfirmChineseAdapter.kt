/*
 * Fills one herbal medicine row of a prescription form with a numbered name, a quantity with its
 * unit, origin, special preparation, unit price and line total. Two warning labels appear only
 * when their flags are set.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import android.view.View
import android.widget.TextView
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterConfirmChineseBinding
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.draneria.base.utils.f2y
import com.draneria.base.widget.KeyValueTextView
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

/**
 * 处方单中药品内容适配器
 */
class ConfirmChineseAdapter : BaseBindingQuickAdapter<HerbalDetailEntity, AdapterConfirmChineseBinding>() {

    override fun convert(holder: BaseBindingHolder, item: HerbalDetailEntity) {
        val binding = holder.viewBinding
        // Numbering is layoutPosition plus one, so the third row reads "3、" followed by the name.
        // A null or empty skuName leaves the title blank rather than showing a bare number.
        val name = if (item.skuName.isNullOrEmpty()) "" else "${(holder.layoutPosition + 1)}、${item.skuName}"
        holder.setText(R.id.tvName, name)
        holder.setText(R.id.tvNumber, "${item.num}${item.uiSdunit ?: ""}")
        holder.getView<KeyValueTextView>(R.id.kvPlace).setValueText(item.place ?: "")
        holder.getView<KeyValueTextView>(R.id.kvSpecialPreparation).setValueText(item.specialPreparationName ?: "")
        holder.getView<KeyValueTextView>(R.id.kvPriceUnit).setValueText("${f2y(item.price)}元")
        // The line total is num times price, multiplied before f2y formats it, and is not taken
        // from a stored total.
        holder.getView<KeyValueTextView>(R.id.kvPrice).setValueText("${f2y(item.num * item.price)}元")
        // Each label's visibility is set both ways, so a recycled row never carries a stale
        // warning from another item.
        holder.getView<TextView>(R.id.tvUSITip).visibility = if (item.isOverMaxDose) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.tvEighteen).visibility = if (item.isEighteen) View.VISIBLE else View.GONE

    }
}
