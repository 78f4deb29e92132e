/*
 * Builds two bottom-sheet dialogs for editing a doctor's daily schedule. showTime fills a wheel
 * picker with "HH:mm" slots that initTime generates, and it reports the chosen slot through a
 * callback. showSchedulingFix lists up to five time ranges in a SchedulingAdapterNew. It reuses
 * one start-time picker and one end-time picker for every row, so the adapter's currentPosition is
 * the shared state that tells a picker which row to update. On confirm it checks every row,
 * including an overlap test across all rows, before it passes the adapter's data to a
 * SelectCallback.
 */
package com.xy51.medical.doctor.mine.view.dialog

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.contrarywind.view.WheelView
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.entity.SchedulingEntityNew
import com.xy51.medical.doctor.mine.view.adapter.ArrayWheelAdapter
import com.xy51.medical.doctor.mine.view.adapter.SchedulingAdapterNew
import com.draneria.utils.show

fun MaterialDialog.showTime(
    startTime: String,
    endTime: String,
    intervalTime: Int = 15,
    callback: (String) -> Unit
) {
    // The dialog is configured here but not shown, so the caller must call show() afterwards.
    customView(R.layout.dialog_time, noVerticalPadding = true)
    cornerRadius(literalDp = 8f)
    cancelable(false)
    val wheelView = findViewById<WheelView>(R.id.wheelTime)
    val tvConfirm = findViewById<AppCompatTextView>(R.id.tvConfirm)
    val tvCancel = findViewById<AppCompatTextView>(R.id.tvCancel)
    // The index starts at 0, so confirming without scrolling returns the first slot. The value
    // persists between showings of the same dialog.
    var index = 0
    wheelView.setCyclic(false)
    val list = initTime(startTime, endTime, intervalTime)
    wheelView.adapter = ArrayWheelAdapter(list)
    wheelView.setOnItemSelectedListener { index = it }
    tvCancel.setOnClickListener {
        dismiss()
    }
    tvConfirm.setOnClickListener {
        // The callback runs before dismiss, so it sees the selection while the dialog is still
        // open.
        callback(list[index])
        dismiss()
    }
}

/**
 * Builds the "HH:mm" slots from startTime to endTime in steps of intervalTime minutes.
 */
private fun initTime(
    startTime: String,
    endTime: String,
    intervalTime: Int,
    isBefore: Boolean = false
): ArrayList<String> {
    val startList = startTime.split(":")
    val endList = endTime.split(":")
    val timeList = ArrayList<String>()
    // When both times fall in the same hour, slots are produced by walking minute by minute. For
    // example, "08:00" to "08:45" at 15 gives 08:00, 08:15 and 08:30, so the end minute is
    // excluded.
    if (startList[0].toInt() == endList[0].toInt()) {
        var startPosition = startList[1].toInt()
        var endPosition = startList[1].toInt()
        val maxLimit = endList[1].toInt()
        while (endPosition < maxLimit) {
            if (endPosition++ % intervalTime == 0 && startPosition != 60) {
                timeList.add(
                    "${fillTime(startList[0].toInt())}:${
                        fillTime(startPosition)
                    }"
                )
                startPosition += intervalTime
            }
        }
    } else {
        // Across hours, each hour adds n+1 candidate minutes, and minute 60 is skipped. For
        // example, "00:15" to "24:00" at 15 gives 00:15, 00:30 and 00:45 for hour 0, full quarters
        // for hours 1 to 23, and "24:00" for hour 24 because n = 0/15 = 0.
        val startHour = startList[0].toInt()
        val endHour = endList[0].toInt()
        var startMin = 0
        if (startHour <= endHour) {
            for (hour in startHour..endHour) {
                var n = 0
                when (hour) {
                    // The end hour is tested before the start hour. That order never matters here,
                    // because equal hours take the branch above.
                    endList[0].toInt() -> {
                        n = endList[1].toInt() / intervalTime
                        startMin = 0
                    }
                    startList[0].toInt() -> {
                        n = (60 - startList[1].toInt()) / intervalTime
                        startMin = startList[1].toInt()
                    }
                    else -> {
                        n = 60 / intervalTime
                        startMin = 0
                    }
                }
                // With isBefore, the last slot of the end hour is dropped. If n falls to -1, the
                // check below skips that hour entirely.
                if (isBefore && hour == endList[0].toInt()) n -= 1
                if (n >= 0) {
                    for (i in 0..n) {
                        if (startMin != 60) {
                            timeList.add("${fillTime(hour)}:${fillTime(startMin)}")
                        }
                        startMin += intervalTime
                    }
                }
            }
        }
    }
    return timeList
}

/**
 * Pads values below 10 with a leading zero, so 5 becomes "05". This keeps the labels fixed-width,
 * which the string comparisons in showSchedulingFix rely on.
 */
private fun fillTime(time: Int): String {
    return if (time < 10) "0$time" else time.toString()
}


/**
 * Returns this so the caller can chain show(). The passed list is mutated: it receives a default
 * row and deletions.
 */
fun MaterialDialog.showSchedulingFix(
    list: MutableList<SchedulingEntityNew> = mutableListOf(),
    selectCallback: SelectCallback,
): MaterialDialog {
    customView(R.layout.dialog_scheduling_new, noVerticalPadding = true)
    cornerRadius(literalDp = 8f)
    cancelable(false)
    val rvAm = findViewById<RecyclerView>(R.id.rvAm)
    val tvConfirm = findViewById<AppCompatTextView>(R.id.tvConfirm)
    val tvCancel = findViewById<AppCompatTextView>(R.id.tvCancel)
    val ivAdd = findViewById<AppCompatImageView>(R.id.ivAdd)
    val san = SchedulingAdapterNew()
    // dialog3 picks start times from 00:00 to 23:45 and dialog4 picks end times from 00:15 to
    // 24:00. Both are built once and reused for every row.
    val dialog3 = MaterialDialog(this.context, BottomSheet(LayoutMode.WRAP_CONTENT))
    val dialog4 = MaterialDialog(this.context, BottomSheet(LayoutMode.WRAP_CONTENT))
    dialog3.showTime("00:00", "23:45", 15) {
        // A currentPosition of -1 means no row is being edited. It is reset after each write so a
        // stale row is never changed.
        if (san.currentPosition == -1) return@showTime
        san.data[san.currentPosition].startTime = it
        san.notifyItemChanged(san.currentPosition)
        san.currentPosition = -1
    }
    dialog4.showTime("00:15", "24:00", 15) {
        if (san.currentPosition == -1) return@showTime
        san.data[san.currentPosition].endTime = it
        san.notifyItemChanged(san.currentPosition)
        san.currentPosition = -1
    }
    rvAm.adapter = san
    // An empty schedule starts with one 08:00–08:15 row.
    if (list.isEmpty()) list.add(SchedulingEntityNew(endTime = "08:15", startTime = "08:00"))
    san.setList(list)
    san.addChildClickViewIds(R.id.ivDelete, R.id.startTime, R.id.endTime)
    san.setOnItemChildClickListener { _, view, position ->
        when (view.id) {
            R.id.ivDelete -> {
                // Rebuilds the list from the adapter's current data before removing, because rows
                // added through ivAdd exist only in the adapter.
                list.clear()
                list.addAll(san.data)
                list.removeAt(position)
                san.setList(list)
            }
            R.id.startTime -> {
                san.currentPosition = position
                dialog3.show()
            }
            R.id.endTime -> {
                san.currentPosition = position
                dialog4.show()
            }
        }
    }
    tvCancel.setOnClickListener {
        dismiss()
    }
    tvConfirm.setOnClickListener {
        // Stops at the first failing row and shows a message. The confirm button does not dismiss
        // the dialog itself.
        for (item in san.data) {
            if (item.startTime.isEmpty() || item.endTime.isEmpty() || item.numberCount.isEmpty()) {
                show("请填写")
                return@setOnClickListener
            } else {
                // Zero-padded "HH:mm" strings compare in time order, for example "09:30" <
                // "10:00".
                if (item.startTime > item.endTime) {
                    show("开始时间不能大于结束时间")
                    return@setOnClickListener
                }
                if (item.startTime == item.endTime) {
                    show("开始时间应该小于结束时间")
                    return@setOnClickListener
                }
                // The overlap test covers all rows, not just this one, and it repeats for each row
                // that reaches it.
                if (isTimeOverlap(san.data)) {
                    show("时间重复,请再次选择")
                    return@setOnClickListener
                }
                if (item.numberCount.toInt() == 0){
                    show("号源数不能为0")
                    return@setOnClickListener
                }
            }
        }
        selectCallback.selectCallback(san.data)
    }
    ivAdd.setOnClickListener {
        // Caps the schedule at five rows.
        if (san.data.size >= 5) return@setOnClickListener show("最多添加5条")
        san.addData(SchedulingEntityNew())
    }
    return this
}


/**
 * Returns true when any two entries' time ranges intersect.
 */
private fun isTimeOverlap(
    sen: List<SchedulingEntityNew>
): Boolean {
    for (i in 0 until sen.size - 1) {
        val time1 = sen[i]
        for (j in i + 1 until sen.size) {
            val time2 = sen[j]
            if (time1.startTime < time2.startTime) {
                if (time1.endTime > time2.startTime) return true
            } else {
                if (time1.startTime < time2.endTime) return true
            }
        }
    }
    return false
}

/**
 * Returns false for any list, including an empty one.
 */
private fun isMaxNum(
    list: List<SchedulingEntityNew>
): Boolean {
    for (item in list) {
        val startTime = item.startTime
        val endTime = item.endTime
    }
    return false
}

/**
 * Maps each quarter-hour label from 08:00 to 24:00 to its position, starting at 0 and rising by
 * one every 15 minutes.
 */
private fun getTimeMap(): Map<String, Int> {
    return linkedMapOf(
        "08:00" to 0,
        "08:15" to 1,
        "08:30" to 2,
        "08:45" to 3,
        "09:00" to 4,
        "09:15" to 5,
        "09:30" to 6,
        "09:45" to 7,
        "10:00" to 8,
        "10:15" to 9,
        "10:30" to 10,
        "10:45" to 11,
        "11:00" to 12,
        "11:15" to 13,
        "11:30" to 14,
        "11:45" to 15,
        "12:00" to 16,
        "12:15" to 17,
        "12:30" to 18,
        "12:45" to 19,
        "13:00" to 20,
        "13:15" to 21,
        "13:30" to 22,
        "13:45" to 23,
        "14:00" to 24,
        "14:15" to 25,
        "14:30" to 26,
        "14:45" to 27,
        "15:00" to 28,
        "15:15" to 29,
        "15:30" to 30,
        "15:45" to 31,
        "16:00" to 32,
        "16:15" to 33,
        "16:30" to 34,
        "16:45" to 35,
        "17:00" to 36,
        "17:15" to 37,
        "17:30" to 38,
        "17:45" to 39,
        "18:00" to 40,
        "18:15" to 41,
        "18:30" to 42,
        "18:45" to 43,
        "19:00" to 44,
        "19:15" to 45,
        "19:30" to 46,
        "19:45" to 47,
        "20:00" to 48,
        "20:15" to 49,
        "20:30" to 50,
        "20:45" to 51,
        "21:00" to 52,
        "21:15" to 53,
        "21:30" to 54,
        "21:45" to 55,
        "22:00" to 56,
        "22:15" to 57,
        "22:30" to 58,
        "22:45" to 59,
        "23:00" to 60,
        "23:15" to 61,
        "23:30" to 62,
        "23:45" to 63,
        "24:00" to 64,
    )
}
