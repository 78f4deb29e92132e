/*
 * Binds one row per weekday, listing up to five of that day's schedule slots as text lines and
 * showing a vertical line on alternating rows.
 */
package com.xy51.medical.doctor.mine.view.adapter

import android.view.View
import android.widget.TextView
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.databinding.AdapterSchedulingWeekBinding
import com.xy51.medical.doctor.mine.entity.AdapterSchedulingData
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class SchedulingWeekAdapter :
    BaseBindingQuickAdapter<AdapterSchedulingData, AdapterSchedulingWeekBinding>() {
    override fun convert(holder: BaseBindingHolder, item: AdapterSchedulingData) {
        holder.setText(R.id.tvWeek, item.week)
        // All five slots are cleared first, so a recycled row never shows slots from the item it
        // held before.
        listOf(R.id.tvItem1, R.id.tvItem2, R.id.tvItem3, R.id.tvItem4, R.id.tvItem5).forEach { holder.setText(it, "") }

        // Each slot reads startTime, " - ", endTime and then the count; for example, 08:00, 12:00
        // and 10 give "08:00 - 12:00 10个号源".
        if (item.listData.isNotEmpty()) {
            holder.getView<TextView>(R.id.tvItem1).text =
                item.listData[0].startTime + " - " + item.listData[0].endTime + " " + item.listData[0].numberCount + "个号源"
        }
        // Each further slot is filled only when the list is long enough. Two entries fill tvItem1
        // and tvItem2 and leave the rest empty, and entries past index 4 are not shown.
        if (item.listData.size > 1) {
            holder.getView<TextView>(R.id.tvItem2).text =
                item.listData[1].startTime + " - " + item.listData[1].endTime + " " + item.listData[1].numberCount + "个号源"
        }

        if (item.listData.size > 2) {
            holder.getView<TextView>(R.id.tvItem3).text =
                item.listData[2].startTime + " - " + item.listData[2].endTime + " " + item.listData[2].numberCount + "个号源"
        }

        if (item.listData.size > 3) {
            holder.getView<TextView>(R.id.tvItem4).text =
                item.listData[3].startTime + " - " + item.listData[3].endTime + " " + item.listData[3].numberCount + "个号源"
        }

        if (item.listData.size > 4) {
            holder.getView<TextView>(R.id.tvItem5).text =
                item.listData[4].startTime + " - " + item.listData[4].endTime + " " + item.listData[4].numberCount + "个号源"
        }

        // The line is visible at positions 0, 2 and 4, and gone at odd positions.
        holder.getView<View>(R.id.viewVerticalLine).visibility =
            if (holder.bindingAdapterPosition % 2 == 0) View.VISIBLE else View.GONE
    }
}
