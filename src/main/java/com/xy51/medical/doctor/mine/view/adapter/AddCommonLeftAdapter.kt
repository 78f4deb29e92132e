package com.xy51.medical.doctor.mine.view.adapter

import androidx.core.content.ContextCompat
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.lannevan.home_export.entity.ProvinceEntity
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.AdapterTextAreaBinding

/**
 * Provinces; the checked one is white with a blue title and its tag shown.
 */
class AddCommonLeftAdapter : BaseBindingQuickAdapter<ProvinceEntity, AdapterTextAreaBinding>() {
    override fun convert(holder: BaseBindingHolder, item: ProvinceEntity) = checkedRow(holder.viewBinding, item.name, item.isChecked)
}

/** One row of a left list: title, and the checked look (tag, white ground, blue title) or the plain one. */
internal fun checkedRow(row: AdapterTextAreaBinding, title: String?, checked: Boolean) {
    val context = row.root.context
    row.itemTvTitle.text = title
    row.itemViewTag.visibility = if (checked) android.view.View.VISIBLE else android.view.View.GONE
    row.itemBg.setBackgroundColor(ContextCompat.getColor(context, if (checked) R.color.white else R.color.color_F7F7F7))
    row.itemTvTitle.setTextColor(ContextCompat.getColor(context, if (checked) R.color.color_218DFF else R.color.color_333333))
}
