/*
 * Drives the scheduling screens end to end against the in-memory data in db: it opens the
 * scheduling activity by its route, taps calendar cells, wheel rows and dialog buttons, and checks
 * both the rendered titles and the JSON records that saves change. The private helpers at the
 * bottom wrap each reach into the UI: tap and title go through the calendar's second child grid,
 * dialog and editor poll until a dialog's view exists, rows polls until every row is laid out, and
 * moveTo turns a wheel index into a synthetic tap. Edits to db, such as seedNextMonth or the
 * service price flags, must come before the screen loads that read them. Every expected date is
 * computed from today, with explicit branches for December and for the last day of a month.
 */
package com.xy51.medical.doctor.mine

import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.contrarywind.view.WheelView
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport.click
import com.xy51.medical.doctor.mine.MineTestSupport.db
import com.xy51.medical.doctor.mine.MineTestSupport.started
import com.xy51.medical.doctor.mine.MineTestSupport.text
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.mine.view.activity.SchedulingActivity
import com.xy51.medical.doctor.mine.view.activity.SchedulingHistoryActivity
import com.xy51.medical.doctor.mine.view.fragment.SchedulingFragment
import com.xy51.medical.doctor.mine.view.widget.SchedulingCalendarView
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** 排班设置 (by its route), its slot editor, 排班记录 from its title bar, and the SchedulingFragment's own flow. */
class SchedulingTest : AppTestBase() {
    /**
     * Calendar cells are indexed from zero, so day d of the month is cell d - 1, and every
     * expected date and index in these tests derives from this value.
     */
    private val today = LocalDate.now()

    @Test
    fun theMonthIsScheduledThroughTheWheelTheDayRulesAndTheSlotEditor() {
        // Seeding has to happen before open(), because the screen reads db when it starts.
        val tenth = seedNextMonth()
        val (a, cal) = open()
        // Polling until the cell count equals the month's length ensures the current month is
        // loaded before its header is read.
        waitFor("this month") { cal.adapter.data.size == today.lengthOfMonth() }
        assertEquals("${today.year}年${today.monthValue}月", a.text(R.id.tvTime))
        a.click(R.id.tvTime)
        val wheel = ShadowDialog.getLatestDialog() as MaterialDialog
        // moveTo(1) taps the wheel's second row, which the assertion below expects to give next
        // month. In December, next month falls in the next year, so the other wheel is moved
        // instead.
        wheel.findViewById<WheelView>(if (today.monthValue == 12) R.id.wheelOne else R.id.wheelTwo).moveTo(1)
        wheel.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("${tenth.year}年${tenth.monthValue}月", a.text(R.id.tvTime))
        // Both conditions are needed because the grid can already have next month's size before
        // the shift data for the 10th (cell 9) arrives.
        waitFor("next month's shifts") { cal.adapter.data.size == tenth.lengthOfMonth() && cal.adapter.data[9].schedulingMonthEntity != null }
        // Seeded days at offsets 1, 2 and 4 from today now land on the 10th, 11th and 13th, with
        // 10+8, 6 and 5 numbers. The 12th (offset 3) has no shift, so it shows "未排班".
        assertEquals(listOf("号源18", "号源6", "未排班", "号源5"), (9..12).map { title(cal, it) })
        // The 10th, 11th and 13th give 2, 1 and 0 here, and the later steps rely on the 10th being
        // refused for a multi-day edit while the 13th is not.
        assertEquals(listOf(2, 1, 0), listOf(9, 10, 12).map { cal.adapter.data[it].schedulingMonthEntity!!.count })

        // With no cell selected, tvNext only raises a toast.
        a.click(R.id.tvNext)
        assertEquals("请选择要排班的日期", toast())
        // Selecting the booked 10th together with the 13th is refused, and the message embeds the
        // date in LocalDate's ISO form.
        tap(cal, 9); tap(cal, 12); a.click(R.id.tvNext)
        val refused = dialog(a, "排班确定")
        assertEquals("${tenth}号排班下有预约,不可多选修改", refused.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
        // Cancelling keeps the selection, so the taps below toggle it: cell 9 is deselected and
        // cell 11 is added, which leaves the 12th and the 13th.
        refused.requireView().findViewById<View>(R.id.tvCancel).performClick()

        tap(cal, 9); tap(cal, 11); a.click(R.id.tvNext) // the 12th (no shift) and the 13th (no bookings)
        // The first confirmation dialog's tvSave is what opens the slot editor.
        dialog(a, "排班确定取消").requireView().findViewById<View>(R.id.tvSave).performClick()
        val several = editor()
        // A multi-day edit starts with one default row from 08:00 to 08:15.
        assertEquals(listOf("08:00", "08:15"), rows(several)[0].times())
        // Only the number count is filled in, and the save applies that one row to both selected
        // days, so both titles become "号源3".
        rows(several)[0].count("3")
        several.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor("both days saved") { title(cal, 11) == "号源3" && title(cal, 12) == "号源3" }

        // The existing slots of a single booked day arrive after the editor shows, so its rows are
        // polled before they are read.
        tap(cal, 9); a.click(R.id.tvNext) // one booked day: its slots are fetched
        val one = editor()
        waitFor("the day's slots") { rows(one).size == 2 }
        assertEquals(listOf("09:00", "12:00", "14:00", "17:00"), rows(one).flatMap { it.times() })
        // Changing the second slot from 8 to 12 gives a day total of 10 + 12 = 22, and the stored
        // slots become [10, 12].
        rows(one)[1].count("12")
        one.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor("the new numbers") { title(cal, 9) == "号源22" }
        // Reading db back confirms that the save reached the stored arrangement, not only the cell
        // title.
        val slots = db.getAsJsonArray("arrangements").map { it.asJsonObject }.first { it["arrangeDay"].asString == tenth.toString() }["slots"].asJsonArray
        assertEquals(listOf(10, 12), slots.map { it.asJsonObject["numberCount"].asInt })
    }

    @Test
    fun theSlotEditorRefusesWhatItChecksAndTheServerRefusesWithoutVoiceOrVideo() {
        val (a, cal) = open()
        waitFor("this month") { cal.adapter.data.size == today.lengthOfMonth() }
        tap(cal, today.dayOfMonth - 1); a.click(R.id.tvNext) // today has no shift: an empty editor
        val e = editor()
        // Each call clicks confirm and returns the latest toast, and the editor's state
        // accumulates from one check to the next.
        val confirm = { e.findViewById<View>(R.id.tvConfirm).performClick(); toast() }
        assertEquals("请填写", confirm())
        rows(e)[0].count("0")
        assertEquals("号源数不能为0", confirm())
        // Wheel index n stands for n × 15 minutes, so 32 is 08:00 (480 minutes). Because the
        // default end is 08:15, a start of 08:15 tests an equal start and end, and a start of
        // 08:30 tests a start after the end; the two cases give different messages.
        pick(e, 0, R.id.startTime, 33) // 08:15
        assertEquals("开始时间应该小于结束时间", confirm())
        pick(e, 0, R.id.startTime, 34) // 08:30
        assertEquals("开始时间不能大于结束时间", confirm())
        pick(e, 0, R.id.startTime, 32) // 08:00
        e.findViewById<View>(R.id.ivAdd).performClick()
        waitFor("a second row") { rows(e).size == 2 }
        // Both rows now hold the same interval, so once their counts are nonzero, the overlap
        // check is the one that fires.
        pick(e, 1, R.id.startTime, 32); pick(e, 1, R.id.endTime, 32) // 08:00 – 08:15 again
        rows(e)[0].count("2"); rows(e)[1].count("1")
        assertEquals("时间重复,请再次选择", confirm())
        // Two rows plus three more makes five, so the next add is refused.
        repeat(3) { e.findViewById<View>(R.id.ivAdd).performClick() }
        e.findViewById<View>(R.id.ivAdd).performClick()
        assertEquals("最多添加5条", toast())
        // Each delete shifts the later rows up, so deleting row 1 four times removes rows 1 to 4
        // and keeps row 0 (08:00 to 08:15, count 2).
        repeat(4) { rows(e)[1].findViewById<View>(R.id.ivDelete).performClick() }
        waitFor("one row left") { rows(e).size == 1 }

        // The editor's own checks now pass, so clearing both flags in db leads to a refusal from
        // the server. Re-enabling voice alone is then enough for the save to succeed.
        val prices = db.getAsJsonObject("servicePrices").getAsJsonObject("1001")
        prices.addProperty("voiceStatus", false); prices.addProperty("videoStatus", false)
        e.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor("the server's refusal") { toast() == "请先开启语音或视频问诊再设置排班" }
        prices.addProperty("voiceStatus", true)
        e.findViewById<View>(R.id.tvConfirm).performClick()
        // "号源2" is the count 2 left in row 0.
        waitFor("today saved") { title(cal, today.dayOfMonth - 1) == "号源2" }
    }

    @Test
    fun theRecordShowsTheShiftsWeekByWeek() {
        val (a, _) = open()
        // tvBarRight in the title bar opens the record screen.
        a.findViewById<View>(R.id.tvBarRight).performClick()
        val h = start<SchedulingHistoryActivity>(started(SchedulingHistoryActivity::class.java))
        val list = h.findViewById<RecyclerView>(R.id.rootRecycler)
        // The map keys are day offsets from today, and each value is the lines shown for that day;
        // offset 3 has no shift.
        val seeded = mapOf(1 to listOf("09:00 - 12:00 10个号源", "14:00 - 17:00 8个号源"), 2 to listOf("10:00 - 12:00 6个号源"), 4 to listOf("08:00 - 11:00 5个号源"))
        // Moves accumulate: first this week, then one forward, then two back, which reaches the
        // previous week.
        for (week in listOf(0, 1, -1)) {
            if (week == 1) h.click(R.id.tvNext) else if (week == -1) repeat(2) { h.click(R.id.tvLast) }
            // with(DayOfWeek.MONDAY) stays within a Monday-to-Sunday week, so on a Sunday it
            // returns the Monday six days earlier.
            val monday = today.with(DayOfWeek.MONDAY).plusWeeks(week.toLong())
            assertEquals("$monday 至 ${monday.plusDays(6)}", h.text(R.id.tvTime))
            // Each day of the week with seeded data expects its "周" header followed by its slot
            // lines. For example, if today is a Sunday, offset 1 is next week's Monday, so week 1
            // expects "周一" with two lines.
            val expected = (0L..6L).mapNotNull { i ->
                seeded[ChronoUnit.DAYS.between(today, monday.plusDays(i)).toInt()]?.let { listOf("周" + "一二三四五六日"[i.toInt()]) + it }
            }
            // Each row contributes the non-empty texts of its visible child, one list per row.
            val shown = {
                (0 until list.childCount).map { MainTestSupport.texts(list.getChildAt(it)).filter { t -> t.isNotEmpty() } }
            }
            // A week with no shifts shows the single row "本周暂无排班". This always applies to the
            // previous week, because every seeded offset is after today.
            waitFor("week $week") { shown() == expected.ifEmpty { listOf(listOf("本周暂无排班")) } }
        }
    }

    @Test
    fun theFragmentAsksForVoiceAndVideoThenEditsADayAndClosesItsBookings() {
        // Both flags are cleared before the fragment is created, so the fragment asks for them
        // first.
        MainTestSupport.signIn()
        val prices = db.getAsJsonObject("servicePrices").getAsJsonObject("1001")
        prices.addProperty("voiceStatus", false); prices.addProperty("videoStatus", false)
        // nothing in the app hosts the fragment: a bare screen does here
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        try {
            val f = SchedulingFragment()
            // commitNow attaches the fragment synchronously, so its dialog can be polled
            // immediately afterwards.
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
            // The dialog lives in the fragment's child manager, not the activity's.
            val ask = dialog(f.childFragmentManager, "排班设置")
            ask.requireView().findViewById<SwitchCompat>(R.id.switchVoice).performClick()
            ask.requireView().findViewById<SwitchCompat>(R.id.switchVideo).performClick()
            ask.requireView().findViewById<View>(R.id.tvConfirm).performClick()
            // Toggling both switches and confirming must write both flags as true into db.
            waitFor("voice and video on") { prices["voiceStatus"].asBoolean && prices["videoStatus"].asBoolean }
            val v = f.requireView()
            val cal = v.findViewById<SchedulingCalendarView>(R.id.calendarView)
            waitFor("the month") { cal.adapter.data.size == today.lengthOfMonth() }
            assertEquals("请先选择要排班的日期", v.findViewById<TextView>(R.id.tvTips).text.toString())

            tap(cal, today.dayOfMonth - 1)
            // Today has no shift, so selecting it yields a single blank row.
            waitFor("a blank row") { v.findViewById<RecyclerView>(R.id.rvAdd).adapter!!.itemCount == 1 }
            assertEquals("请设置问诊时间段和对应号源数", v.findViewById<TextView>(R.id.tvTips).text.toString())
            v.findViewById<View>(R.id.tvSaveSetting).performClick()
            assertEquals("请填写", toast())

            val tomorrow = today.plusDays(1)
            // Tomorrow only appears in this grid if it is in the same month, so on the last day of
            // a month this branch is skipped.
            if (tomorrow.monthValue == today.monthValue) { // a booked day: its slots, and its bookings closed
                tap(cal, tomorrow.dayOfMonth - 1)
                // Tomorrow is offset 1, which was seeded with two slots.
                waitFor("the day's slots") { v.findViewById<RecyclerView>(R.id.rvAdd).adapter!!.itemCount == 2 }
                assertEquals("关闭预约", v.findViewById<TextView>(R.id.tvCloseOpen).text.toString())
                v.findViewById<View>(R.id.tvCloseOpen).performClick()
                // Closing bookings asks for confirmation in the "预约设置" dialog before it saves.
                dialog(f.childFragmentManager, "预约设置").requireView().findViewById<View>(R.id.tvConfirm).performClick()
                // asJsonObject returns the object held in db itself, so polling its field sees the
                // save's change.
                val day = db.getAsJsonArray("arrangements").map { it.asJsonObject }.first { it["arrangeDay"].asString == tomorrow.toString() }
                waitFor("the bookings closed") { day["arrangeStatus"].asInt == 0 }
            }
        } finally {
            // The host is paused, stopped and destroyed even when an assertion inside the try
            // fails.
            host.pause().stop().destroy()
        }
    }

    /** Signed in, 排班设置 opened by its route (nothing in the app names it). */
    private fun open(): Pair<SchedulingActivity, SchedulingCalendarView> {
        MainTestSupport.signIn()
        // The activity is taken from whatever this navigation started, so the route string itself
        // is part of what is checked.
        ARouter.getInstance().build("/mine/schedulingActivity").navigation()
        val a = start<SchedulingActivity>(started(SchedulingActivity::class.java))
        return a to a.findViewById(R.id.calendarView)
    }

    /** Moves the seed's shifts and bookings (from tomorrow on) to start on the 10th of next month. */
    private fun seedNextMonth(): LocalDate {
        // The shift is the number of days from tomorrow to the 10th of next month. For example, if
        // today is the 20th of a 30-day month, tomorrow is the 21st, the shift is 19, and every
        // seeded date moves forward by 19 days.
        val tenth = today.plusMonths(1).withDayOfMonth(10)
        val shift = ChronoUnit.DAYS.between(today.plusDays(1), tenth)
        db.getAsJsonArray("arrangements").map { it.asJsonObject }
            .forEach { it.addProperty("arrangeDay", LocalDate.parse(it["arrangeDay"].asString).plusDays(shift).toString()) }
        // Bookings with a null time are skipped. The first 10 characters of each time are the
        // date, and the rest is kept unchanged.
        db.getAsJsonArray("consultations").map { it.asJsonObject }.filter { !it["subscribeTime"].isJsonNull }.forEach {
            val t = it["subscribeTime"].asString
            it.addProperty("subscribeTime", LocalDate.parse(t.take(10)).plusDays(shift).toString() + t.drop(10))
        }
        return tenth
    }

    /**
     * The calendar's second child is the day grid, and its adapter positions are the day cells.
     */
    private fun grid(cal: SchedulingCalendarView) = cal.getChildAt(1) as RecyclerView

    private fun tap(cal: SchedulingCalendarView, index: Int) {
        // findViewHolderForAdapterPosition is null until the cell is bound, so the click waits for
        // it.
        waitFor("day ${index + 1} shown") { grid(cal).findViewHolderForAdapterPosition(index) != null }
        grid(cal).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /**
     * Returns null instead of waiting when the cell is not bound, which lets callers poll on it.
     */
    private fun title(cal: SchedulingCalendarView, index: Int): String? =
        grid(cal).findViewHolderForAdapterPosition(index)?.itemView?.findViewById<TextView>(R.id.itemTvTitle)?.text?.toString()

    private fun dialog(a: FragmentActivity, tag: String) = dialog(a.supportFragmentManager, tag)

    private fun dialog(fm: androidx.fragment.app.FragmentManager, tag: String): DialogFragment {
        // This waits for the dialog fragment to have a view, not only to have been added.
        waitFor(tag) { (fm.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return fm.findFragmentByTag(tag) as DialogFragment
    }

    private fun editor(): MaterialDialog {
        // Requiring rvAm and isShowing picks out the slot editor from the wheel dialogs shown
        // earlier.
        waitFor("the slot editor") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.findViewById<View>(R.id.rvAm) != null }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    private fun rows(e: MaterialDialog): List<View> {
        val rv = e.findViewById<RecyclerView>(R.id.rvAm)
        // Waiting for one laid-out child per item ensures that each holder lookup below finds its
        // row.
        waitFor("the rows") { rv.childCount == rv.adapter!!.itemCount }
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.times() = listOf(R.id.startTime, R.id.endTime).map { findViewById<TextView>(it).text.toString() }

    /** Types the row's number count (the row keeps what is typed while its field has the focus). */
    private fun View.count(n: String) = findViewById<EditText>(R.id.etContent).run { requestFocus(); setText(n); clearFocus() }

    /** Picks the time at [index] of the wheel that the row's start or end time opens. */
    private fun pick(e: MaterialDialog, row: Int, field: Int, index: Int) {
        rows(e)[row].findViewById<View>(field).performClick()
        val d = ShadowDialog.getLatestDialog() as MaterialDialog
        d.findViewById<WheelView>(R.id.wheelTime).moveTo(index)
        d.findViewById<View>(R.id.tvConfirm).performClick()
        // The field shows "选择时间" until a time has been picked.
        waitFor("the time shown") { rows(e)[row].findViewById<TextView>(field).text.toString() != "选择时间" }
    }

    /** A tap on the wheel's row [index] (the wheel's rows are 2.2 times its 18sp text high). */
    private fun WheelView.moveTo(index: Int) {
        // A row is 18sp × 2.2, which is 39.6 px at density 1 with no font scaling.
        val row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics) * 2.2f
        // The current item sits at the wheel's centre, so index 3 rows below it gives y = height /
        // 2 + 3 × row.
        val y = height / 2f + (index - currentItem) * row
        val t = SystemClock.uptimeMillis()
        // DOWN and UP at the same time and position make a tap rather than a drag.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) dispatchTouchEvent(MotionEvent.obtain(t, t, action, width / 2f, y, 0))
    }
}
