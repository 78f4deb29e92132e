/*
 * Fills one calendar cell per AppointmentCalendarEntity: the week label, the day of month and
 * three count texts, with each count view shown only when its number is non-zero. It also applies
 * selection styling, shows a label only on the first cell and shows a marker when isScheduling is
 * 0. Every view is set in both branches, so a recycled cell never keeps the previous item's state.
 */
package com.xy51.medical.doctor.home.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.AdapterAppointmentCalendarBinding
import com.xy51.medical.doctor.home.entity.AppointmentCalendarEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class CalendarAppointmentAdapter :
    BaseBindingQuickAdapter<AppointmentCalendarEntity,
            AdapterAppointmentCalendarBinding>() {
    override fun convert(holder: BaseBindingHolder, item: AppointmentCalendarEntity) {
        holder.setText(R.id.tvWeek, item.workDay)
            .setText(R.id.tvDate, formatDate(item.subscribeTime))
            .setText(R.id.tvVoice, item.getVoiceConsultationNum_2())
            .setText(R.id.tvVideo, item.getVideoConsultationNum_2())
            .setText(R.id.tvHz, item.getHzNum_2())

        if (item.voiceConsultationNum != 0) {
            holder.getView<TextView>(R.id.tvVoice).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tvVoice).visibility = View.GONE
        }
        if (item.videoConsultationNum != 0) {
            holder.getView<TextView>(R.id.tvVideo).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tvVideo).visibility = View.GONE
        }
        if (item.hzNum != 0) {
            holder.getView<TextView>(R.id.tvHz).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tvHz).visibility = View.GONE
        }
        if (item.isSelected == true) {
            holder.getView<LinearLayoutCompat>(R.id.llDate)
                .setBackgroundResource(R.drawable.shape_appoiniment_calendar_select)
            holder.getView<TextView>(R.id.tvDate).paint.setFakeBoldText(true)
        } else {
            holder.getView<LinearLayoutCompat>(R.id.llDate)
                .setBackgroundResource(R.drawable.shape_appoiniment_calendar)
            holder.getView<TextView>(R.id.tvDate).paint.setFakeBoldText(false)
        }

        // INVISIBLE rather than GONE keeps tvLunar's layout space on every cell after the first,
        // which alone shows it.
        if (holder.layoutPosition == 0) {
            holder.getView<TextView>(R.id.tvLunar).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.tvLunar).visibility = View.INVISIBLE
        }
        holder.getView<TextView>(R.id.tvNull).visibility =
            if (item.isScheduling  == 0) View.VISIBLE else View.GONE
    }

    /**
     * Returns the part after the second dash, so a YYYY-MM-DD value gives DD. Empty input gives an
     * empty string. Input with fewer than two dashes makes arr[2] throw.
     */
    private fun formatDate(date: String): String {
        if (TextUtils.isEmpty(date)) {
            return ""
        }
        val arr = date.split("-")
        return arr[2]
    }
}
