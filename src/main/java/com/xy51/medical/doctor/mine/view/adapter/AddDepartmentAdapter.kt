package com.xy51.medical.doctor.mine.view.adapter

import android.view.View
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.mine.databinding.AdapterTextAreaBinding
import com.xy51.medical.doctor.mine.entity.DepartmentEntity

/**
 * Departments: the left list (isLeft) shows which one is checked, the right one plain rows.
 */
class AddDepartmentAdapter(private val isLeft: Boolean = false) :
    BaseBindingQuickAdapter<DepartmentEntity, AdapterTextAreaBinding>() {
    override fun convert(holder: BaseBindingHolder, item: DepartmentEntity) {
        if (isLeft) {
            checkedRow(holder.viewBinding, item.name, item.isChecked)
        } else {
            holder.viewBinding.itemTvTitle.text = item.name
            holder.viewBinding.itemViewTag.visibility = View.GONE
        }
    }
}
