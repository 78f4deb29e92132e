/*
 * Lets a doctor pick days on a month calendar and set or edit their schedule. initView sets up the
 * title bar, the month label, the year-month picker and the day-selection toggle. obtainData wires
 * the clicks and then loads the month. loadData asks the presenter for the month, and
 * schedulingsuccess fills the calendar view. The next button checks the selected days and either
 * opens the editor empty, fetches one day's schedule (which returns through dayInfoSuccess), asks
 * for confirmation, or blocks the edit. The editor submits through addScheduling, and addSuccess
 * closes it and reloads the month.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.blankj.utilcode.util.TimeUtils
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.SchedulingContract
import com.xy51.medical.doctor.mine.entity.CalendarBean
import com.xy51.medical.doctor.mine.entity.RequestSchedulingEntity
import com.xy51.medical.doctor.mine.entity.SchedulingEntityNew
import com.xy51.medical.doctor.mine.entity.SchedulingInfo
import com.xy51.medical.doctor.mine.presenter.SchedulingPresenter
import com.xy51.medical.doctor.mine.view.dialog.SelectCallback
import com.xy51.medical.doctor.mine.view.dialog.showSchedulingFix
import com.xy51.medical.doctor.mine.view.dialog.showYearMonth
import com.draneria.base.dialog.SchedulingConfrimDialog
import com.draneria.base.dialog.SchedulingTipDialog
import com.draneria.base.utils.SPUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.databinding.ActivitySchedulingBinding
import java.util.Calendar

class SchedulingActivity :
    BaseMVPActivity<SchedulingPresenter, ActivitySchedulingBinding>(),
    SchedulingContract.View {
    /**
     * Assigned only in timeDialog, so addSuccess relies on the editor having been opened first;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: MaterialDialog

    /**
     * Starts at the current day, so the first load sends today's date; after a month is picked,
     * the day is reset to 1.
     */
    private var currentCalendar = Calendar.getInstance()

    /**
     * Created on first access, which happens in dateDialog() during initView.
     */
    private val dateDialog by lazy { MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT)) }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.mine_scheduling))

        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = getString(R.string.mine_scheduling_record)
        tvBarRight.setOnClickListener {
            startActivity(SchedulingHistoryActivity::class.java)
        }
        // Calendar.MONTH is zero-based, so 0 is shown as 1月.
        binding.tvTime.text = "${currentCalendar[Calendar.YEAR]}年${currentCalendar[Calendar.MONTH] + 1}月"

        // Only registers the picker callback; the dialog opens from the tvTime click.
        dateDialog()
        initCalendarView()
    }

    override fun obtainData() {

        binding.tvTime.setOnClickListener {
            dateDialog.show()
        }
        binding.tvNext.setOnClickListener {
            // Reads the isSelect flags that the item click listener toggles.
            val calendarList = binding.calendarView.adapter.data
            // 请选择要排班的日期
            if (calendarList.none { it.isSelect }) {
                "请选择要排班的日期".show()
                return@setOnClickListener
            }
            //只有一天是选中
            if (calendarList.filter { it.isSelect }.size == 1) {
                //一天选中，没有设置预约，不查询
                if (isAllNoSetCount(binding.calendarView.adapter.data)) {
                    timeDialog()
                } else {
                    //一天选中，设置预约，去查询日期排班
                    presenter.getDayScheduling(selectDay(binding.calendarView.adapter.data))
                }
            } else {
                //多天选中 并且所有都不能预约
                if (isAllNoSetCount(binding.calendarView.adapter.data)) {
                    timeDialog()
                } else if (isAllNoReservation(binding.calendarView.adapter.data)) {
                    var dialog = SchedulingTipDialog({},{
                        timeDialog()
                    })
                    dialog.isCancelable = false
                    dialog.show(supportFragmentManager, "排班确定取消")
                } else {
                    // At least one selected day has both numberCount and count above zero, and the
                    // message names the first such day in list order.
                    var dialog = SchedulingConfrimDialog("${reservationDay(binding.calendarView.adapter.data)}号排班下有预约,不可多选修改")
                    dialog.isCancelable = false
                    dialog.show(supportFragmentManager, "排班确定")
                }
            }

        }
        // Runs after the listeners are wired, so the first month request is made here.
        loadData()
    }

    /**
     * Scans in list order; returns "" when no selected day has an entity.
     */
    private fun selectDay(data: MutableList<CalendarBean>): String? {
        data.forEach {
            if (it.isSelect && it.schedulingMonthEntity != null) {

                return it.schedulingMonthEntity?.arrangeDay
            }
        }
        return ""
    }

    /**
     * Uses the same test as isAllNoReservation and returns the first matching day, or "".
     */
    private fun reservationDay(data: MutableList<CalendarBean>): String? {
        data.forEach {
            if (it.isSelect && it.schedulingMonthEntity != null && it.schedulingMonthEntity!!.numberCount.toInt() > 0 && it.schedulingMonthEntity!!.count > 0)
                return it.schedulingMonthEntity?.arrangeDay
        }
        return ""
    }

    /**
     * Also true for an empty list or when selected days lack an entity.
     */
    private fun isAllNoSetCount(data: MutableList<CalendarBean>): Boolean {
        var tempNoSetCount = true
        data.forEach {
            if (it.isSelect && it.schedulingMonthEntity != null && it.schedulingMonthEntity!!.numberCount.toInt() > 0) {
                tempNoSetCount = false
            }
        }
        return tempNoSetCount
    }

    private fun isAllNoReservation(data: MutableList<CalendarBean>): Boolean {
        var tempNoReservation = true
        data.forEach {
            if (it.isSelect && it.schedulingMonthEntity != null && it.schedulingMonthEntity!!.numberCount.toInt() > 0 && it.schedulingMonthEntity!!.count > 0) {
                tempNoReservation = false
            }
        }
        return tempNoReservation
    }

    private fun initCalendarView() {
        binding.calendarView.adapter.setOnItemClickListener { adapter, view, position ->
            var calendarBean = adapter.getItem(position) as CalendarBean
            // Flipping the flag in place is enough because the next button reads adapter.data
            // directly.
            calendarBean.isSelect = !calendarBean.isSelect
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * The empty default opens a blank editor, while dayInfoSuccess passes a fetched day to prefill
     * it.
     */
    private fun timeDialog(list: List<SchedulingEntityNew> = arrayListOf()) {
        dialog = MaterialDialog(activity, BottomSheet(LayoutMode.MATCH_PARENT)).showSchedulingFix(list.toMutableList(), object : SelectCallback {
            override fun selectCallback(list: List<SchedulingEntityNew>) {
                // Falls back to an empty id when no user info is stored.
                val userId = SPUtil.userInfoEntity?.id ?: ""
                // Joins the selected dates, for example two days become "yyyy-MM-dd,yyyy-MM-dd".
                val arrangeDay = binding.calendarView.adapter.data.filter { it.isSelect }.joinToString(",") { TimeUtils.date2String(it.date, "yyyy-MM-dd") }
                // "1" marks a multi-day edit; one selected day sends "0".
                val loop = if (binding.calendarView.adapter.data.filter { it.isSelect }.size > 1) {
                    "1"   // 多选修改
                } else {
                    "0"
                }
                val requestE = RequestSchedulingEntity(arrangeDay, userId, loop, list)
                presenter.addScheduling(requestE)
            }
        })
        dialog.show()
    }

    private fun dateDialog() {
        dateDialog.showYearMonth { year: Int, month: Int ->
            binding.tvTime.text = "${year}年${month}月"
            // Resetting the day to 1 keeps a day such as 31 from rolling into the next month when
            // the target month is shorter.
            currentCalendar.set(Calendar.DAY_OF_MONTH, 1)
            currentCalendar.set(Calendar.YEAR, year)
            // The picker month is 1-based, so 3 is stored as Calendar month 2.
            currentCalendar.set(Calendar.MONTH, month - 1)
            loadData()
        }
    }

    private fun loadData() {
        // Sends a full date; the day is today's on the first load and 1 after a pick.
        val s = TimeUtils.date2String(currentCalendar.time, "yyyy-MM-dd")
        presenter.getScheduling(s)
    }

    override fun schedulingsuccess(list: List<SchedulingInfo>) {
        // The +1 matches the one used for the month label.
        binding.calendarView.getYearMonth(
            currentCalendar.year,
            currentCalendar.month + 1,
            list
        )
    }

    override fun addSuccess() {
        // Closes the editor, then reloads the month so the new schedule appears.
        dialog.dismiss()
        loadData()
    }

    override fun dayInfoSuccess(list: List<SchedulingEntityNew>) {
        // Result of getDayScheduling; opens the editor prefilled with that day.
        timeDialog(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Shows the message only when one is given.
        errorMsg?.show()
    }
}
