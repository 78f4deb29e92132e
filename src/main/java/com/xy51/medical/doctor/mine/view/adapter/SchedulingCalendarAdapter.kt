/*
 * Binds calendar day cells for a scheduling view. Each cell shows its day of month and either its
 * slot count or 未排班, with colours chosen by the item's flags.
 */
package com.xy51.medical.doctor.mine.view.adapter

import com.afollestad.date.dayOfMonth
import com.blankj.utilcode.util.TimeUtils
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.AdapterSchedulingCalendarBinding
import com.xy51.medical.doctor.mine.entity.CalendarBean
import com.draneria.mvp.adapter.BaseBindingQuickAdapter
import java.util.Calendar

class SchedulingCalendarAdapter :
    BaseBindingQuickAdapter<CalendarBean, AdapterSchedulingCalendarBinding>() {

    private val nowData = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, dayOfMonth - 1) }

    override fun convert(holder: BaseBindingHolder, item: CalendarBean) {
        val schedulingMonthEntity = item.schedulingMonthEntity

        // numberCount is converted with toInt(). A null entity or count, or a count of 0, falls to
        // 未排班, while a count of 5 shows 号源5.
        holder.setText(R.id.itemTvTitle,
                        if ((schedulingMonthEntity?.numberCount?.toInt() ?: 0) > 0) "号源" + schedulingMonthEntity?.numberCount?.toInt() else "未排班"
        )
        // date2String with the dd pattern gives the two-digit day, for example 07.
        holder.setText(R.id.itemTvContent, TimeUtils.date2String(item.date, "dd"))

        // The checks run in order. A non-clickable day gets faded colours even if it is selected,
        // then selection is checked, then whether the day has scheduling.
        if (!item.isClick) {
            holder.setTextColorRes(R.id.itemTvContent, R.color.color_20_292F3C)
                .setTextColorRes(R.id.itemTvTitle, R.color.color_20_788BA7)
                .setBackgroundResource(R.id.clBg, R.color.white)
        } else if (item.isSelect) {
            holder.setTextColorRes(R.id.itemTvTitle, R.color.white)
                .setTextColorRes(R.id.itemTvContent, R.color.white)
                .setBackgroundResource(R.id.clBg, R.color.color_218DFF)
        } else {
            // Unselected clickable days differ only in the title colour: blue when scheduled, grey
            // otherwise.
            if (item.isScheduling) {
                holder.setBackgroundResource(R.id.clBg, R.color.white)
                    .setTextColorRes(R.id.itemTvTitle, R.color.color_218DFF)
                    .setTextColorRes(R.id.itemTvContent, R.color.color_292F3C)
            } else {
                holder.setBackgroundResource(R.id.clBg, R.color.white)
                    .setTextColorRes(R.id.itemTvContent, R.color.color_292F3C)
                    .setTextColorRes(R.id.itemTvTitle, R.color.color_788BA7)
            }
        }
    }
}
