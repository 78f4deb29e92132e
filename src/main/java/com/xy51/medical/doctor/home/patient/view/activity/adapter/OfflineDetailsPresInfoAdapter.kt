/*
 * Lists offline prescription details as one item per row, each made of nine labelled fields with
 * bold labels. convert builds every line through getSpannableString, which joins the label and the
 * value with a space and bolds only the label. Null values become empty strings, so the label
 * still shows.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.xy51.medical.doctor.home.databinding.AdapterItemOfflineDetailsPreinfoBinding
import com.xy51.medical.doctor.patient_export.entity.PresInfoOffline
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class OfflineDetailsPresInfoAdapter :
    BaseBindingQuickAdapter<PresInfoOffline, AdapterItemOfflineDetailsPreinfoBinding>() {
    override fun convert(holder: BaseBindingHolder, item: PresInfoOffline) {
        val viewBinding = holder.viewBinding
        // Only the first field carries the row number, which is layoutPosition plus one, so the
        // first item's line begins "1、处方类型：".
        viewBinding.billType.text =
            getSpannableString("${holder.layoutPosition + 1}、处方类型：", item.billType ?: "")
        viewBinding.itemName.text = getSpannableString("名称：", item.itemName ?: "")
        viewBinding.itemCode.text = getSpannableString("代码：", item.itemCode ?: "")
        viewBinding.itemSpec.text = getSpannableString("规格：", item.itemSpec ?: "")
        viewBinding.itemDose.text = getSpannableString("剂量：", item.itemDose ?: "")
        viewBinding.itemSingleDose.text = getSpannableString("单次用量：", item.itemSingleDose ?: "")
        viewBinding.itemRoute.text = getSpannableString("用法：", item.itemRoute ?: "")
        viewBinding.itemPeriod.text = getSpannableString("用药天数：", item.itemPeriod ?: "")
        viewBinding.itemFrequency.text = getSpannableString("频次：", item.itemFrequency ?: "")
    }
    /**
     * 拼接标题与内容，标题部分加粗
     */
    private fun getSpannableString(title: String, content: String): SpannableString {
        val spannableString = SpannableString("$title $content")
        // The span runs from 0 up to title.length and ends before the inserted space. For "名称："
        // that covers indices 0 to 3, so the space and the content stay in regular weight.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

}
