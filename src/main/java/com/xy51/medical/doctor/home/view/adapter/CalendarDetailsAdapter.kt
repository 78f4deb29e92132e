/*
 * Binds each NewConsultationEntity to a consultation card: patient name, sex and age, a type
 * badge, the appointment time range, a condition text with a bold label and the doctor names. The
 * badge first gets the full name from getType, then the when block replaces it with a short label
 * and adds colour styling for types 1 to 3 only. A showHzFlag of 1 shows the hz marker and changes
 * the receive button's style and text.
 */
package com.xy51.medical.doctor.home.view.adapter

import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterCalendarDetailsnBinding
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.draneria.base.utils.age
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class CalendarDetailsAdapter :
    BaseBindingQuickAdapter<NewConsultationEntity, AdapterCalendarDetailsnBinding>() {
    override fun convert(holder: BaseBindingHolder, item: NewConsultationEntity) {
        holder.setText(R.id.itemTvUserName, item.name)
            .setText(R.id.itemTvSexAge, "${getSex(item.sex)} ${item.birthday?.age() ?: ""}")
            .setText(R.id.itemTvType, getType(item.consultType))
            .setGone(R.id.itemTvType, false)
            .setText(
                R.id.itemTvAppointmentTime,
                formatDate(item.subscribeTime, item.subscribeEndTime)
            )
        val spannableStringBuilder = SpannableString("病情描述：${item.conditions ?: ""}")
        val typeFaceSpan = StyleSpan(BOLD)
        // Span 0..4 bolds exactly the four-character label before the full-width colon, so
        // changing that prefix means changing this end index too.
        spannableStringBuilder.setSpan(typeFaceSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        (holder.viewBinding as AdapterCalendarDetailsnBinding).itemTvContentTitle.text =
            spannableStringBuilder

        with(holder.viewBinding as AdapterCalendarDetailsnBinding) {

            when (item.consultType) {
                1 -> {
                    itemTvType.text = "图文"
                    itemTvType.setBackgroundResource(R.drawable.shape_consultation_text)
                    itemTvType.setTextColor(context.resources.getColor(R.color.color_2B800))
                }
                2 -> {
                    itemTvType.text = "语音"
                    itemTvType.setBackgroundResource(R.drawable.shape_consultation_voice)
                    itemTvType.setTextColor(context.resources.getColor(R.color.color_FF7200))
                }
                3 -> {
                    itemTvType.text = "视频"
                    itemTvType.setBackgroundResource(R.drawable.shape_consultation_video)
                    itemTvType.setTextColor(context.resources.getColor(R.color.color_5C00B2))
                }
                4 -> {
                    itemTvType.text = "复方购药"
                }
                5 -> {
                    itemTvType.text = "极速问诊"
                }
            }

            holder.setVisible(R.id.itemIsHz, item.showHzFlag == 1)
            receivePatients.setHzStyle(item.showHzFlag == 1)
            receivePatients.setText(if (item.showHzFlag == 1) "等待接诊" else "提前问诊")

            tvDoctorName.text = getSpannableString("问诊医生", item.doctorName.orEmpty())
            itemTvDoctorName.text = getSpannableString("会诊医生", item.hzDoctorNames.orEmpty())

            // Rows with no doctor names or no hz doctor names are hidden, after their text was set
            // to just the bold title.
            holder.setGone(R.id.tvDoctorName, item.doctorName.isNullOrEmpty())
            holder.setGone(R.id.itemTvDoctorName, item.hzDoctorNames.isNullOrEmpty())
        }
    }

    /**
     * Bolds only the title. For a four-character title the span covers indices 0 to 3, and the
     * space and content stay normal.
     */
    private fun getSpannableString(title: String, content: String): SpannableString {
        val str = SpannableString("$title $content")
        str.setSpan(
            StyleSpan(BOLD),
            0,
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return str
    }

    private fun getSex(sex: String?): String {
        return if (sex == "1") "男" else "女"
    }

    private fun getType(consultType: Int?): String {
        return when (consultType) {
            1 -> "图文问诊"
            2 -> "语音问诊"
            3 -> "视频问诊"
            4 -> "复方购药"
            5 -> "极速问诊"
            else -> ""
        }
    }

    /**
     * Expects startDate as YYYY-MM-DD HH:MM:SS, from which indices 11 to 15 give HH:MM. Expects
     * endDate to start with its time, whose first five characters give HH:MM, so the result reads
     * HH:MM ~ HH:MM. Strings too short for either substring throw, and the catch turns that into
     * an empty string, as does a null or empty input.
     */
    private fun formatDate(startDate: String?, endDate: String?): String {
        return if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            ""
        } else {
            try {
                val tmp = StringBuilder()
                tmp.append(startDate?.substring(11, 16)).append(" ~ ")
                endDate?.substring(0, 5)?.also { tmp.append(it) }
                return tmp.toString()
            } catch (e: Exception) {
                ""
            }
        }
    }
}
