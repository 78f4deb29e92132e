/*
 * Binds each pending consultation record to a list row. convert first fills the plain text through
 * the holder's chained setters. It then uses the cast view binding to restyle the type badge and
 * the receive button according to consultType and showHzFlag, while the private helpers only build
 * strings.
 */
package com.xy51.medical.doctor.home.view.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterPendingBinding
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.draneria.base.utils.age
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class PendingAdapter: BaseBindingQuickAdapter<NewConsultationEntity, AdapterPendingBinding>() {
    override fun convert(holder: BaseBindingHolder, item: NewConsultationEntity) {
        // Age is left blank when birthday is null, so the row then reads like "男 " with a trailing
        // space.
        holder.setText(
            R.id.itemTvUserName,
            item.name
        ).setText(
            R.id.itemTvSexAge,
            getSex(item.sex) + " " + (item.birthday?.age() ?: "")
        ).setText(
            R.id.itemTvType,
            getType(item.consultType)
        ).setGone(
            R.id.itemTvType,
            false
        ).setText(
            R.id.itemTvContentTitle,
            getSpannableString(
                "病情描述: ",
                item.conditions ?: ""
            )
        ).setText(
            R.id.itemTvAppointmentTimeTitle,
            getAppointTimeTitle(item.consultType)
        ).setText(
            R.id.itemTvAppointmentTime,
            formatDate(item.date)
        )
        val binding = holder.viewBinding as AdapterPendingBinding
        // This block replaces the badge text set above for types 1 to 5; only types 1 to 3 also
        // get their own background and text colour, and any other value keeps getType's empty
        // string.
        when (item.consultType) {
            1 -> {
                binding.itemTvType.text = "图文"
                binding.itemTvType.setBackgroundResource(R.drawable.shape_consultation_text)
                binding.itemTvType.setTextColor(context.resources.getColor(R.color.color_2B800))
            }
            2 -> {
                binding.itemTvType.text = "语音"
                binding.itemTvType.setBackgroundResource(R.drawable.shape_consultation_voice)
                binding.itemTvType.setTextColor(context.resources.getColor(R.color.color_FF7200))
            }
            3 -> {
                binding.itemTvType.text = "视频"
                binding.itemTvType.setBackgroundResource(R.drawable.shape_consultation_video)
                binding.itemTvType.setTextColor(context.resources.getColor(R.color.color_5C00B2))
            }
            4 -> {
                binding.itemTvType.text = "复方购药"
            }
            5 -> {
                binding.itemTvType.text = "极速问诊"
            }
        }

        // 根据会诊标识：0（不显示会诊标签）、1（待接诊）来设置显隐藏
        holder.setVisible(R.id.itemIsHz, item.showHzFlag == 1)
        // A flag of 1 shows the consultation tag and switches the button to the waiting style and
        // label; any other value, not only 0, gets the plain "接诊" label.
        binding.receivePatients.setHzStyle( item.showHzFlag == 1)
        binding.receivePatients.setText(if (item.showHzFlag == 1) "等待接诊" else "接诊")
        // 根据会诊标识：0（不显示会诊标签）、1（待接诊）来设置显隐藏
        if(item.showHzFlag == 1){
           binding.itemTvDoctorName.text = getSpannableString("问诊医生", item.doctorName ?: "")
        }else{
            // Further down, the doctor line is hidden only when the flag is 0 and there are no
            // consultation doctor names; other non-1 flags keep the line even when the names are
            // empty.
            binding.itemTvDoctorName.text = getSpannableString("会诊医生", item.hzDoctorNames ?: "")
        }
        // 根据会诊标识：0（不显示会诊标签）、1（待接诊）来设置显隐藏
        holder.setGone(R.id.itemTvDoctorName, item.showHzFlag == 0 && item.hzDoctorNames.isNullOrEmpty())
    }

    private fun getSpannableString(title: String, content: String): SpannableString {
        // Only the first title.length characters are bold, so "病情描述: " bolds six characters, while
        // the joining space and the content stay regular.
        val spannableString = SpannableString("$title $content")
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun getSex(sex: String?): String {
        // Anything other than "1", including null, is shown as "女".
        return if (sex == "1") "男" else "女"
    }

    private fun getType(type: Int?): String {
        return when (type) {
            1 -> "图文问诊"
            2 -> "语音问诊"
            3 -> "视频问诊"
            4 -> "复方购药"
            5 -> "极速问诊"
            else -> ""
        }
    }

    private fun formatDate(date: String?): String {
        if (TextUtils.isEmpty(date)) return ""
        val temp = date!!.split(" ")
        // A "date time" value keeps only the time part; a value without exactly one space keeps
        // its first part minus its first five characters, so "yyyy-MM-dd" becomes "MM-dd".
        return if (temp.size == 2) temp[1] else temp[0].substring(5)
    }

    private fun getAppointTimeTitle(type: Int): String {
        return if (type == 1) "问诊时间: " else "预约时间: "
    }
}
