/*
 * Binds a pickable patient row. The check box mirrors item.isSelect, so a changed selection shows
 * only once the row is rebound; the rest matches the plain patient row.
 */
package com.xy51.medical.doctor.patient.view.adapter

import com.draneria.base.utils.age
import com.draneria.base.utils.sex
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import com.xy51.medical.doctor.patient.databinding.AdapterPatientSelectBinding
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity

/**
 * One patient to pick: check box (flView takes the tap), photo, name, sex and age.
 */
class PatientSelectAdapter : BaseBindingQuickAdapter<GroupPatientEntity, AdapterPatientSelectBinding>() {
    override fun convert(holder: BaseBindingHolder, item: GroupPatientEntity) {
        val binding = holder.viewBinding
        binding.cbSelect.isChecked = item.isSelect
        // Half the view width as radius makes the avatar round.
        GlideUtil.loadImageCircle(binding.ivAvatar, item.avatar, binding.ivAvatar.layoutParams.width / 2)
        binding.tvName.text = item.name
        binding.tvSexAge.text = "${item.sex.sex()} ${item.birthday.age()}"
    }
}
