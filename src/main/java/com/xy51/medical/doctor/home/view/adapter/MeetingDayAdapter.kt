/*
 * Shows a run of yyyy-MM-dd day strings as selectable cells and builds that run from two bounds.
 * convert parses each string into a Calendar to print its month-day and weekday, colours the cell
 * equal to selected, and asks the tag function for the day's mark. days steps one day at a time
 * from start to end.
 */
package com.xy51.medical.doctor.home.view.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xy51.medical.doctor.home.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The days of a meeting (yyyy-MM-dd): date and weekday, the chosen one in blue, and each day's mark from [tag].
 */
class MeetingDayAdapter(private val tag: (String) -> String = { "" }) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_meeting_day) {

    // Matched by string equality against each item, so it must be in the same yyyy-MM-dd form.
    // Setting it does not rebind anything; the owner must refresh the list.
    var selected = ""
    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun convert(holder: BaseViewHolder, item: String) {
        val chosen = item == selected
        val text = ContextCompat.getColor(context, if (chosen) android.R.color.white else R.color.content_day_text)
        // The item must parse as yyyy-MM-dd or parse throws. substring(5) drops the year and its
        // dash, leaving MM-dd. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus 1
        // indexes the string: 1 gives 周日 and 2 gives 周一.
        val day = Calendar.getInstance().apply { time = format.parse(item)!! }
        holder.setText(R.id.itemTvTitle, item.substring(5))
            .setText(R.id.itemTvContent, "周" + "日一二三四五六"[day.get(Calendar.DAY_OF_WEEK) - 1])
            .setText(R.id.itemTvTag, tag(item))
            .setTextColor(R.id.itemTvTitle, text)
            .setTextColor(R.id.itemTvContent, text)
            .setTextColor(R.id.itemTvTag, text)
            .setBackgroundResource(R.id.itemBg, if (chosen) R.color.color_218DFF else R.color.content_day)
    }

    /** Every day from [start] to [end]. */
    fun days(start: String, end: String): List<String> {
        // Either bound empty gives no days. A start later than end gives none too, since the loop
        // test fails at once.
        if (start.isEmpty() || end.isEmpty()) return emptyList()
        val day = Calendar.getInstance().apply { time = format.parse(start)!! }
        val days = mutableListOf<String>()
        // The bounds are compared as strings, which orders zero-padded yyyy-MM-dd correctly. end
        // is included.
        while (format.format(day.time) <= end) {
            days.add(format.format(day.time))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }
}
