/*
 * Draws each group member as an avatar loaded with Glide, plus a display name whose wording
 * depends on the member type.
 */
package com.xy51.medical.doctor.home.patient.view.activity.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterGroupMemberItemBinding
import com.xy51.medical.doctor.home.entity.GroupMember
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class GroupMemberAdapter : BaseBindingQuickAdapter<GroupMember, AdapterGroupMemberItemBinding>() {

    override fun convert(holder: BaseBindingHolder, item: GroupMember) {
        val binding = holder.viewBinding
        // The default person drawable is both the placeholder and the error image, so a failed
        // avatar load still shows a picture.
        Glide.with(context)
            .load(item.memberAvatar)
            .placeholder(R.drawable.default_person)
            .error(R.drawable.default_person)
            .into(holder.getView<ImageView>(R.id.ivAvatar))

        // Types 1 and 3 put 医生 after the name, and type 2 puts 患者 before it. Any other type sets
        // an empty string, so no stale name remains.
        binding.tvName.text = when (item.memberType) {
            1 -> "${item.memberName}医生"
            2 -> "患者${item.memberName}"
            3 -> "${item.memberName}医生"
            else -> ""
        }
    }
}
