/*
 * Builds MaterialDialog pickers that let the user choose a year and month, or just a month, and
 * pass the choice to a callback. Each dialog inflates a custom layout and fills WheelViews with
 * string lists from the private year and month helpers. The chosen indexes are kept in local
 * variables, which the item-selected listeners update. Changing the year swaps the month wheel
 * between a current-year list and a full 1 to 12 list. So the confirm handler must choose the same
 * list again, by comparing the chosen year with the current one.
 */
package com.xy51.medical.doctor.mine.view.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.contrarywind.view.WheelView
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.view.adapter.ArrayWheelAdapter
import com.draneria.utils.ScreenUtils
import java.util.Calendar

/**
 * With isPast false, years run from this year to ten years ahead, and this year's months start at
 * the current month (in April, 4 to 12). With isPast true, years span ten back to ten ahead, and
 * every year offers all twelve months.
 */
fun MaterialDialog.showYearMonth(isPast: Boolean = false, callback: (year: Int, month: Int) -> Unit) {
    this.customView(R.layout.dialog_selector_two, noVerticalPadding = true)
            .cornerRadius(ScreenUtils.dp2px(8f).toFloat())
            .cancelable(false)
    val time = Calendar.getInstance()
    val year = time.year
    // Adding one puts the zero-based Calendar month on the same 1 to 12 scale as the month
    // strings.
    val month = time.month + 1
    // Month list for the current year, and for any other year
    val listYear = getYear(year, isPast = isPast)
    val listMonth = getMonth(isMonth = false, month = month, isPast = isPast)
    val listMonth1 = getMonth(isMonth = true, month = month, isPast = isPast)
    val wheelViewOne = findViewById<WheelView>(R.id.wheelOne)
    var yearPosition = 0
    var monthPosition = 0
    wheelViewOne.isCyclic = false
    wheelViewOne.adapter = ArrayWheelAdapter(listYear)
    if (isPast) {
        // Index 10 of the 21-entry past list is the current year. yearPosition is set to match
        // because confirm reads the tracked index, not the wheel.
        wheelViewOne.currentItem = 10
        yearPosition = 10
    }
    val wheelViewTwo = findViewById<WheelView>(R.id.wheelTwo)
    wheelViewTwo.isCyclic = false
    // The first month list belongs to the current year, which is the year shown at start in both
    // modes.
    wheelViewTwo.adapter = ArrayWheelAdapter(listMonth)
    wheelViewOne.setOnItemSelectedListener { i ->
        yearPosition = i
        if (listYear[i].toInt() == year) {
            wheelViewTwo.adapter = ArrayWheelAdapter(listMonth)
        } else {
            wheelViewTwo.adapter = ArrayWheelAdapter(listMonth1)
        }
        // Resetting to 0 keeps monthPosition inside the new list. For example, in April a 12-entry
        // year at index 10 would overflow this year's 9-entry list.
        wheelViewTwo.currentItem = 0
        monthPosition = 0
    }
    wheelViewTwo.setOnItemSelectedListener { i ->
        monthPosition = i
    }
    findViewById<AppCompatTextView>(R.id.tvOne).text = "年"
    findViewById<AppCompatTextView>(R.id.tvTwo).text = "月"
    findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
        this.dismiss()
    }
    findViewById<AppCompatTextView>(R.id.tvConfirm).setOnClickListener {
        this.dismiss()
        // The month list is picked by the same year test as the listener, so monthPosition indexes
        // the list on screen.
        callback.invoke(
            listYear[yearPosition].toInt(),
            if (listYear[yearPosition].toInt() == year) {
                listMonth[monthPosition].toInt()
            } else {
                listMonth1[monthPosition].toInt()
            }
        )
    }
}



/**
 * Same flow as showYearMonth, but this year's months stop at the current month: April gives 1 to
 * 4, and other years give all twelve. With isPast true, years run from ten back to this year,
 * ending at index 10. With isPast false, years run forward ten years.
 */
fun MaterialDialog.showYearMonthNew(isPast: Boolean = false, callback: (year: Int, month: Int) -> Unit) {
    this.customView(R.layout.dialog_selector_two, noVerticalPadding = true)
        .cornerRadius(ScreenUtils.dp2px(8f).toFloat())
        .cancelable(false)
    val time = Calendar.getInstance()
    val year = time.year
    val month = time.month + 1
    // Month list for the current year, and for any other year
    val listYear = getYearNew(year, isPast = isPast)
    // Here a true flag keeps months up to the current one, the opposite of what getMonth does with
    // the same flag.
    val listMonth = getMonthNew(isMonth = true, month = month)
    val listMonth1 = getMonthNew(isMonth = false, month = month)
    val wheelViewOne = findViewById<WheelView>(R.id.wheelOne)
    var yearPosition = 0
    var monthPosition = 0
    wheelViewOne.isCyclic = false
    wheelViewOne.adapter = ArrayWheelAdapter(listYear)
    if (isPast) {
        wheelViewOne.currentItem = 10
        yearPosition = 10
    }
    val wheelViewTwo = findViewById<WheelView>(R.id.wheelTwo)
    wheelViewTwo.isCyclic = false
    wheelViewTwo.adapter = ArrayWheelAdapter(listMonth)
    wheelViewOne.setOnItemSelectedListener { i ->
        yearPosition = i
        if (listYear[i].toInt() == year) {
            wheelViewTwo.adapter = ArrayWheelAdapter(listMonth)
        } else {
            wheelViewTwo.adapter = ArrayWheelAdapter(listMonth1)
        }
        wheelViewTwo.currentItem = 0
        monthPosition = 0
    }
    wheelViewTwo.setOnItemSelectedListener { i ->
        monthPosition = i
    }
    findViewById<AppCompatTextView>(R.id.tvOne).text = "年"
    findViewById<AppCompatTextView>(R.id.tvTwo).text = "月"
    findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
        this.dismiss()
    }
    findViewById<AppCompatTextView>(R.id.tvConfirm).setOnClickListener {
        this.dismiss()
        callback.invoke(
            listYear[yearPosition].toInt(),
            if (listYear[yearPosition].toInt() == year) {
                listMonth[monthPosition].toInt()
            } else {
                listMonth1[monthPosition].toInt()
            }
        )
    }
}


fun MaterialDialog.showMonth(isPast: Boolean = false, callback: (month: Int) -> Unit) {
    this.customView(R.layout.dialog_selector_one, noVerticalPadding = true).apply {
        cornerRadius(ScreenUtils.dp2px(8f).toFloat())
        cancelable(false)
        val time = Calendar.getInstance()
        // With isMonth true, this list holds all twelve months whatever isPast is.
        val listMonth = getMonth(isMonth = true, isPast = isPast, month = time.month + 1)
        val wheelView = findViewById<WheelView>(R.id.wheelOne)
        wheelView.isCyclic = false
        wheelView.adapter = ArrayWheelAdapter(listMonth)
        wheelView.currentItem = 0
        findViewById<AppCompatTextView>(R.id.tvOne).text = "月"
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            // The wheel's currentItem is read at confirm time, so this picker needs no selection
            // listener.
            callback.invoke(listMonth[wheelView.currentItem].toInt())
        }
    }
}

/**
 * Returns "1" to "12", except when both isPast and isMonth are false. Then only months from month
 * onward are kept, so month 4 gives "4" to "12".
 */
private fun getMonth(isMonth: Boolean = true, month: Int, isPast: Boolean = false): MutableList<String> {
    val list = mutableListOf<String>()
    var i = 1
    while (i in 1..12) {
        if (isPast) {
            list.add(i.toString())
        } else {
            when {
                !isMonth -> {
                    if (i >= month) list.add(i.toString())
                }
                isMonth -> {
                    list.add(i.toString())
                }
            }
        }
        i++
    }
    return list
}


/**
 * isMonth true keeps 1 through month (month 4 gives four entries); isMonth false keeps all twelve.
 */
private fun getMonthNew(isMonth: Boolean = true, month: Int): MutableList<String> {
    val list = mutableListOf<String>()
    var i = 1
    while (i in 1..12) {
        when {
            !isMonth -> {
                list.add(i.toString())
            }
            isMonth -> {
                if (i <= month) list.add(i.toString())
            }
        }
        i++
    }
    return list
}


/**
 * isPast gives year-10 to year+10 inclusive, 21 entries with the current year at index 10.
 * Otherwise it gives year to year+10, 11 entries with the current year first.
 */
private fun getYear(year: Int, isPast: Boolean = false): MutableList<String> {
    val list = mutableListOf<String>()
    if (isPast) {
        var i = year - 10
        while (i in year - 10..year + 10) {
            list.add(i.toString())
            i++
        }
    } else {
        var i = year
        while (i in year..year + 10) {
            list.add(i.toString())
            i++
        }
    }
    return list
}

/**
 * isPast gives year-10 to year, 11 entries with the current year last at index 10. Otherwise it
 * gives the same forward range as getYear.
 */
private fun getYearNew(year: Int, isPast: Boolean = false): MutableList<String> {
    val list = mutableListOf<String>()
    if (isPast) {
        var i = year - 10
        while (i in year - 10..year ) {
            list.add(i.toString())
            i++
        }
    } else {
        var i = year
        while (i in year..year + 10) {
            list.add(i.toString())
            i++
        }
    }
    return list
}
