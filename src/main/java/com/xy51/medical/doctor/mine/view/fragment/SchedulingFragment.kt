/*
 * Lets a doctor pick days on a month calendar, edit the consultation time slots and source counts
 * for those days, save them, and open or close reservations for a single day. Each resume calls
 * presenter.checkPlatform(true), and each calendar tap calls checkPlatform(false, position). Both
 * answers come back to checkPlatformSetting, which loads the month or handles the tap only when
 * voice and video are both enabled. Month data lands in schedulingsuccess. Day data either comes
 * from getDayScheduling into dayInfoSuccess or is a single blank row built locally, and
 * setSelectCalendarUI then sets the buttons and tips for it. currentCalendar holds the shown
 * month, and the adapter's currentPosition links a tapped row to the time pickers.
 */
package com.xy51.medical.doctor.mine.view.fragment

import android.os.Bundle
import android.view.View
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.SchedulingContract
import com.xy51.medical.doctor.mine.databinding.ActivitySchedulingBinding
import com.xy51.medical.doctor.mine.entity.CalendarBean
import com.xy51.medical.doctor.mine.entity.RequestSchedulingEntity
import com.xy51.medical.doctor.mine.entity.RequestUpdateScheduleStatusEntity
import com.xy51.medical.doctor.mine.entity.RequestUpdateVoiceStatusEntity
import com.xy51.medical.doctor.mine.entity.SchedulingEntityNew
import com.xy51.medical.doctor.mine.entity.SchedulingInfo
import com.xy51.medical.doctor.mine.presenter.SchedulingPresenter
import com.xy51.medical.doctor.mine.utils.DateUtil
import com.xy51.medical.doctor.mine.view.adapter.SchedulingAdapterNew
import com.xy51.medical.doctor.mine.view.dialog.SchedulingReservationSettingDialog
import com.xy51.medical.doctor.mine.view.dialog.SchedulingSettingDialog
import com.xy51.medical.doctor.mine.view.dialog.SchedulingSettingEmptyDialog
import com.xy51.medical.doctor.mine.view.dialog.showTime
import com.xy51.medical.doctor.mine.view.dialog.showYearMonth
import com.draneria.base.utils.SPUtil
import com.draneria.mvp.BaseMVPFragment
import com.draneria.utils.show
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SchedulingFragment :
    BaseMVPFragment<SchedulingPresenter, ActivitySchedulingBinding>(),
    SchedulingContract.View {

    /**
     * Month being shown. The month dialog resets it to day 1 of the chosen month, loadData sends
     * it as yyyy-MM-dd, and schedulingsuccess reads its year and zero-based month from it.
     */
    private var currentCalendar = Calendar.getInstance()

    /**
     * Built lazily because requireActivity is only valid once the fragment is attached. Its
     * year-month listener is registered once from initView.
     */
    private val dateDialog by lazy {
        MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT))
    }
    /**
     * Holds the editable slot rows. Its data list is exactly what the save button validates and
     * sends. Its currentPosition tells a time picker which row to write, with -1 meaning none.
     */
    private val addSchedulingAdapter by lazy {
        SchedulingAdapterNew()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.setStatusBarView(this, binding.viewPadding)
        ImmersionBar.with(requireActivity())
            .statusBarDarkFont(false)
        // Only registers the month listener. The dialog itself is shown from the tvTime click.
        dateDialog()
        // Calendar.MONTH is zero-based, so index 2 is shown as 3月.
        binding.tvTime.text =
            "${
                currentCalendar.get(Calendar.YEAR).toString() + "年" + (currentCalendar.get(
                    Calendar.MONTH
                ) + 1)
            }月"
        binding.btnMessage.setOnClickListener {
            ARouter.getInstance().build("/mine/messageActivity").navigation()
        }
        initCalendarView()
        initSchedule()
        initClickListeners()

    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume with isFirst = true, so coming back reloads the month and reselects
        // today. unRead refreshes the message badge.
        presenter.apply {
            checkPlatform(true)
            unRead()
        }
    }

    private fun initClickListeners() {
        binding.tvTime.setOnClickListener {
            dateDialog.show()
        }

        // Clears every row's error flag first. Then each row is checked in order, and the first
        // failing check shows a toast and aborts the whole save without sending anything.
        binding.tvSaveSetting.setOnClickListener {
            addSchedulingAdapter.data.forEach { it.isError = false }
            addSchedulingAdapter.notifyDataSetChanged()
            addSchedulingAdapter.data.forEach { it ->
                if (it.startTime.isEmpty() || it.endTime.isEmpty() || it.numberCount.isEmpty()) {
                    "请填写".show()
                    return@setOnClickListener
                }
                // Times are compared as strings, so ordering is lexicographic, for example "09:30"
                // < "10:00".
                if (it.startTime > it.endTime) {
                    "开始时间不能大于结束时间".show()
                    return@setOnClickListener
                }
                if (it.startTime == it.endTime) {
                    "开始时间应该小于结束时间".show()
                    return@setOnClickListener
                }
                // Checks the whole list, not just the current row, so any overlapping pair blocks
                // saving.
                if (isTimeOverlap(addSchedulingAdapter.data)) {
                    "时间重复,请再次选择".show()
                    return@setOnClickListener
                }

                // A zero count restores numberCountCopy, the last positive count loaded for that
                // row in dayInfoSuccess. New rows have no copy and keep their value.
                if (it.numberCount.toInt() == 0) {
                    "号源数不能为0".show()
                    if (it.numberCountCopy != null) {
                        it.numberCount = it.numberCountCopy!!
                    }
                    addSchedulingAdapter.notifyDataSetChanged()
                    return@setOnClickListener
                }
                // count is the number of reservations already booked, and an empty count skips
                // this check. For example, numberCount "3" with count "5" is rejected and
                // reverted.
                if (it.count.isNotEmpty()) {
                    if (it.numberCount.toInt() < it.count.toInt()) {
                        "设置号源数不能少于已预约数".show()
                        if (it.numberCountCopy != null) {
                            it.numberCount = it.numberCountCopy!!
                        }
                        addSchedulingAdapter.notifyDataSetChanged()
                        return@setOnClickListener
                    }

                }


            }
            // Falls back to an empty id when no user info is stored.
            val doctorId = SPUtil.userInfoEntity?.id ?: ""
            // Every selected day is sent, joined with commas. isRepeat is "1" only when more than
            // one day is selected.
            val arrangeDay = binding.calendarView.adapter.data.filter { it.isSelect }
                .joinToString(",") {
                    TimeUtils.date2String(it.date, "yyyy-MM-dd")
                }
            val isRepeat = if (binding.calendarView.adapter.data.filter { it.isSelect }.size > 1) {
                "1"
            } else {
                "0"
            }
            val requestSchedulingEntity = RequestSchedulingEntity(
                arrangeDay,
                doctorId,
                isRepeat,
                addSchedulingAdapter.data
            )
            // On success, addSuccess reloads the month.
            presenter.addScheduling(requestSchedulingEntity)


        }
        // Acts only when exactly one day is selected. The button text set by
        // setReservationVisibility encodes the state: "关闭预约" means currently open, so confirming
        // sends status 0, otherwise 1. The text is read again when the dialog confirms.
        binding.tvCloseOpen.setOnClickListener {
            val list = binding.calendarView.adapter.data.filter { it.isSelect }
            if (list.isEmpty() || list.size > 1) {
                return@setOnClickListener
            }
            val isOpen = binding.tvCloseOpen.text == "关闭预约"
            val date = TimeUtils.date2String(list.get(0).date, "MM月dd日")
            SchedulingReservationSettingDialog(isOpen, date) {
                presenter.updateScheduleStatus(
                    RequestUpdateScheduleStatusEntity(
                        list.get(
                            0
                        ).schedulingMonthEntity?.arrangeDay ?: "",
                        list.get(0).schedulingMonthEntity?.doctorId ?: "",
                        if (binding.tvCloseOpen.text == "关闭预约") 0 else 1
                    )
                )
            }.show(childFragmentManager, "预约设置")
        }


    }


    /**
     * @Description (返回选中的日期)
     */
    private fun selectDay(data: List<CalendarBean>): String? {
        // Returns the arrangeDay of the first selected day that has month data, or "" when there
        // is none.
        data.forEach {
            if (it.isSelect) {
                if (it.schedulingMonthEntity != null) {
                    return it.schedulingMonthEntity?.arrangeDay
                }
            }
        }
        return ""
    }

    /**
     * @Description (选中的日期没有设置排班)
     */
    private fun isAllNoSetCount(data: List<CalendarBean>): Boolean {
        // True unless some selected day has month data with a positive numberCount. It is also
        // true when nothing is selected.
        var isAllSetCount = true
        data.forEach {
            if (it.isSelect) {
                if (it.schedulingMonthEntity != null) {
                    if (it.schedulingMonthEntity.numberCount.toInt() > 0) {
                        isAllSetCount = false
                    }
                }
            }
        }
        return isAllSetCount
    }

    /**
     * True unless some selected day has both a positive numberCount and a positive booked count.
     */
    private fun isAllNoReservation(data: List<CalendarBean>): Boolean {
        var isAllSetReservation = true
        data.forEach {
            if (it.isSelect) {
                if (it.schedulingMonthEntity != null) {
                    if (it.schedulingMonthEntity.numberCount.toInt() > 0 && it.schedulingMonthEntity.count > 0) {
                        isAllSetReservation = false
                    }
                }
            }
        }
        return isAllSetReservation
    }

    private fun dateDialog() {
        // The callback's month is 1-based, so it is stored as month - 1 with the day reset to 1.
        // loadData then runs with isFirst = false, so no day is auto-selected and the slot panel
        // is cleared.
        dateDialog.showYearMonth { year, month ->
            binding.tvTime.text = "${year}年${month}月"
            //选择月份，需要重新获取当前月的日期
            currentCalendar.set(Calendar.YEAR, year)
            currentCalendar.set(Calendar.MONTH, month - 1)
            currentCalendar.set(Calendar.DAY_OF_MONTH, 1)
            loadData()
        }
    }

    /**
     * isFirst is passed through to schedulingsuccess to choose between selecting today and
     * clearing the selection.
     */
    private fun loadData(isFirst: Boolean = false) {
        presenter.getScheduling(
            TimeUtils.date2String(currentCalendar.time, "yyyy-MM-dd"),
            isFirst
        )
    }

    override fun obtainData() {
    }

    override fun onFailed(errorMsg: String?) {
        // This message, which asks the doctor to enable voice or video consultation first, is
        // dropped silently with no base handling and no toast. Other errors go to the base handler
        // and are toasted when not null.
        if (errorMsg == "请先开启语音或视频问诊再设置排班") {
            return
        }
        super.onFailed(errorMsg)
        errorMsg?.show()
    }

    override fun unRead(count: Int) {
        // The badge is hidden for zero or fewer unread messages and capped at "99+", so 150 shows
        // "99+".
        if (count > 0) {
            binding.tvUnRead.visibility = View.VISIBLE
            if (count > 99) {
                binding.tvUnRead.text = "99+"
            } else {
                binding.tvUnRead.text = count.toString()
            }

        } else {
            binding.tvUnRead.visibility = View.GONE
        }
    }

    private fun isTimeOverlap(timeRanges: List<SchedulingEntityNew>): Boolean {
        // Compares every pair once. If the current range starts earlier, the pair overlaps when it
        // ends after the other starts. Otherwise, including equal starts, they overlap when the
        // current range starts before the other ends. Comparisons are strict, so 08:00-09:00 and
        // 09:00-10:00 do not overlap.
        for (i in timeRanges.indices) {
            val currentRange = timeRanges[i]

            for (j in i + 1 until timeRanges.size) {
                val otherRange = timeRanges[j]

                if (currentRange.startTime < otherRange.startTime) {
                    if (currentRange.endTime > otherRange.startTime) {
                        return true // 时间区间存在重叠
                    }
                } else {
                    if (currentRange.startTime < otherRange.endTime) {
                        return true // 时间区间存在重叠
                    }
                }
            }
        }

        return false // 不存在时间重叠的区间
    }

    private fun initSchedule() {
        //开始时间选择
        val firstChoice = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        //结束时间只能选择 00:15-23:45 区间的时间点
        val lastOneChoice =
            MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        // Keeps no offscreen cached views, so rows scrolled back into view are rebound from the
        // data list.
        binding.rvAdd.setItemViewCacheSize(0)
        binding.rvAdd.adapter = addSchedulingAdapter


        // The start picker offers 00:00 to 23:45 in 15-minute steps. The result goes to the row at
        // currentPosition, which is then reset to -1 so a later stray result is ignored.
        firstChoice.showTime("00:00", "23:45", 15) {
            if (addSchedulingAdapter.currentPosition != -1) {
                addSchedulingAdapter.data[addSchedulingAdapter.currentPosition].startTime = it
                addSchedulingAdapter.notifyItemChanged(addSchedulingAdapter.currentPosition)
                addSchedulingAdapter.currentPosition = -1
            }
        }
        // The end picker starts at 00:15, so an end time can never be 00:00.
        lastOneChoice.showTime("00:15", "23:45", 15) {
            if (addSchedulingAdapter.currentPosition != -1) {
                addSchedulingAdapter.data[addSchedulingAdapter.currentPosition].endTime = it
                addSchedulingAdapter.notifyItemChanged(addSchedulingAdapter.currentPosition)
                addSchedulingAdapter.currentPosition = -1
            }
        }
        addSchedulingAdapter.addChildClickViewIds(
            R.id.ivDelete,
            R.id.startTime,
            R.id.endTime,
            R.id.ivAdd
        )
        // ivInsert is visible only when the list is empty. It adds a blank row and hides itself.
        binding.ivInsert.setOnClickListener {
            addSchedulingAdapter.addData(SchedulingEntityNew())
            addSchedulingAdapter.notifyDataSetChanged()
            binding.ivInsert.visibility = View.GONE

        }
        //点击事件
        addSchedulingAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivDelete -> {
                    // A row can be deleted only when it has no bookings. Deleting the last row
                    // brings ivInsert back.
                    if (addSchedulingAdapter.data[position].count.isEmpty() || addSchedulingAdapter.data[position].count.toInt() == 0) {
                        addSchedulingAdapter.removeAt(position)
                        addSchedulingAdapter.notifyDataSetChanged()
                        if (addSchedulingAdapter.data.size == 0) {
                            binding.ivInsert.visibility = View.VISIBLE
                        }
                    } else {
                        if (addSchedulingAdapter.data[position].count.toInt() > 0) {
                            "该时段已有预约，不允许删除".show()
                            return@setOnItemChildClickListener

                        }

                    }

                }

                R.id.startTime -> {
                    // Remembers the row before opening the picker, because the picker callback
                    // reads this position.
                    addSchedulingAdapter.currentPosition = position
                    firstChoice.show()
                }

                R.id.endTime -> {
                    addSchedulingAdapter.currentPosition = position
                    lastOneChoice.show()
                }

                R.id.ivAdd -> {
                    // At most 10 rows are allowed.
                    if (addSchedulingAdapter.data.size >= 10) {
                        "最多添加10条".show()
                        return@setOnItemChildClickListener
                    }
                    addSchedulingAdapter.addData(SchedulingEntityNew())
                    addSchedulingAdapter.notifyDataSetChanged()
                    binding.ivInsert.visibility = View.GONE

                }

            }
        }

    }

    private fun initCalendarView() {
        // Taps do not change the selection directly. The presenter first checks the consultation
        // settings, and the answer reaches handleClickCalendar through checkPlatformSetting.
        binding.calendarView.adapter.setOnItemClickListener { adapter, _, position ->
            presenter.checkPlatform(false, position)
        }
    }

    override fun schedulingsuccess(list: List<SchedulingInfo>, isFirst: Boolean) {
        // The calendar takes a 1-based month, hence + 1.
        binding.calendarView.getYearMonth(
            currentCalendar.year,
            currentCalendar.month + 1,
            list
        )
        if (isFirst) {
            setSchedulingFirst()
        } else {
            setUnselectCalendarUI()
        }
    }

    /**
     * Empties the slot list and hides both buttons. ivInsert is left as it is.
     */
    private fun setUnselectCalendarUI() {
        binding.tvTips.text = "请先选择要排班的日期"
        addSchedulingAdapter.setList(arrayListOf())
        binding.tvSaveSetting.visibility = View.GONE
        binding.tvCloseOpen.visibility = View.GONE
    }

    /**
     * Order matters: setTipsUI reads the button visibilities that the two calls before it have
     * just set.
     */
    private fun setSelectCalendarUI(dataList: List<SchedulingEntityNew>) {
        binding.tvSaveSetting.visibility = View.VISIBLE
        setSaveSettingUI(dataList)
        setReservationUI(dataList)
        setTipsUI(dataList)
    }

    /**
     * With both buttons hidden the day is read-only, so the tips list the selected dates. A single
     * row without arrangeDay is new and gets the set prompt. Anything else gets the edit prompt.
     */
    private fun setTipsUI(dataList: List<SchedulingEntityNew>) {
        val selectDate = binding.calendarView.adapter.data.filter { it.isSelect }
            .joinToString(",") {
                TimeUtils.date2String(it.date, "MM月dd日")
            }
        if (binding.tvSaveSetting.visibility == View.GONE && binding.tvCloseOpen.visibility == View.GONE
        ) {
            binding.tvTips.text = "当前是${selectDate}的问诊时间段和对应号源数"
            return
        }
        //第1条方案默认时间是""
        if (dataList.size == 1 && dataList[0].arrangeDay.isEmpty()) {
            binding.tvTips.text = "请设置问诊时间段和对应号源数"
            return
        }
        binding.tvTips.text = "请修改问诊时间段和对应号源数"

    }


    /**
     * Uses the first row's arrangeDay. A past date hides saving. If parsing yields null, the
     * visibility set by the caller stays. New or empty lists keep saving visible.
     */
    private fun setSaveSettingUI(dataList: List<SchedulingEntityNew>) {
        if (dataList.isNotEmpty() && dataList[0].arrangeDay.isNotEmpty()) {
            val date = DateUtil.parseDate(dataList[0].arrangeDay)
            date?.let {
                if (DateUtil.isDateInPast(it)) {
                    binding.tvSaveSetting.visibility = View.GONE
                } else {
                    binding.tvSaveSetting.visibility = View.VISIBLE

                }
            }
        } else {
            binding.tvSaveSetting.visibility = View.VISIBLE

        }
    }

    private fun setReservationUI(dataList: List<SchedulingEntityNew>) {

        // With no rows or no arrangeDay the button is hidden.
        if (dataList.isEmpty() || dataList[0].arrangeDay.length <= 0) {
            setReservationVisibility(false)
        } else {
            val date = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).parse(dataList[0].arrangeDay)
            // Truncated to midnight so that today counts as not past.
            val dateNow = Calendar.getInstance()
            dateNow.set(Calendar.HOUR_OF_DAY, 0)
            dateNow.set(Calendar.MINUTE, 0)
            dateNow.set(Calendar.SECOND, 0)
            dateNow.set(Calendar.MILLISECOND, 0)
            // For example, arrangeDay today, numberCount "5" and arrangeStatus 0 shows the button
            // with "开启预约".
            val isShow = dataList.any { it.numberCount.isNotEmpty() && it.numberCount.toInt() > 0 }
            val isOpen = dataList.any { it.arrangeStatus == 1 }
            if (date >= dateNow.time) {
                setReservationVisibility(isShow, isOpen)
            } else {
                setReservationVisibility(false)
            }
        }
    }

    /**
     * The default isOpen = true means a hidden button still gets the "关闭预约" text.
     */
    private fun setReservationVisibility(isShow: Boolean, isOpen: Boolean = true) {
        binding.tvCloseOpen.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvCloseOpen.text = if (isOpen) "关闭预约" else "开启预约"
    }

    /**
     * Selects today only if it is among the shown calendar days. A day without a positive count
     * gets one blank row. Otherwise that day's slots are fetched.
     */
    private fun setSchedulingFirst() {
        //默认选中今天
        binding.calendarView.adapter.data.forEach {
            if (TimeUtils.isToday(it.date)) {
                it.isSelect = true
            }
        }
        binding.calendarView.adapter.notifyDataSetChanged()
        if (binding.calendarView.adapter.data.none { it.isSelect }) {
            setUnselectCalendarUI()
            return
        }
        if (isAllNoSetCount(binding.calendarView.adapter.data)) {
            //第一次设置排班

            val list = ArrayList<SchedulingEntityNew>()
            list.add(SchedulingEntityNew())
            addSchedulingAdapter.setList(list)
            setSelectCalendarUI(list)
        } else {
            presenter.getDayScheduling(selectDay(binding.calendarView.adapter.data))
        }
    }

    /**
     * Used for days without a schedule: replaces all rows with one blank row and hides ivInsert.
     */
    private fun setScheduling() {
        binding.ivInsert.visibility = View.GONE
        val list = ArrayList<SchedulingEntityNew>()
        list.add(SchedulingEntityNew())
        addSchedulingAdapter.setList(list)
        setSelectCalendarUI(list)
    }

    /**
     * Positive counts are backed up into numberCountCopy so that save validation can revert an
     * invalid edit.
     */
    override fun dayInfoSuccess(list: List<SchedulingEntityNew>) {
        list.forEach {
            if (it.numberCount.isNotEmpty() && it.numberCount.toInt() > 0) {
                it.numberCountCopy = it.numberCount
            }
        }
        addSchedulingAdapter.setList(list)
        setSelectCalendarUI(list)
    }

    //判断视频或语音是否开启
    override fun checkPlatformSetting(
        voice: Boolean,
        video: Boolean,
        isFirst: Boolean,
        position: Int
    ) {
        // Only with both enabled does loading or tap handling continue. With neither enabled, the
        // dialog's choice is sent as updateVoiceStatus with the online flag first, and success
        // reloads the month. With only one enabled, a dialog is shown whose callback does nothing.
        if (voice && video) {
            //都开启
            if (isFirst) {
                loadData(true)
            } else {
                handleClickCalendar(position)
            }

        } else {
            if (!voice && !video) {
                //都没开启
                SchedulingSettingDialog(false, false) { isOnTime, isOnLine ->
                    presenter.updateVoiceStatus(
                        RequestUpdateVoiceStatusEntity(
                            if (isOnLine) 1 else 0,
                            if (isOnTime) 1 else 0
                        )
                    )
                }.show(childFragmentManager, "排班设置")

            } else {
                //只开启一个
                SchedulingSettingEmptyDialog() { isOnTime, isOnLine ->

                }.show(childFragmentManager, "排班设置1")
            }

        }

    }

    /**
     * A day with a positive count toggles as a single selection: deselecting clears the panel,
     * selecting clears all other days and fetches this one. A day without a count reacts only when
     * isClick. If a scheduled day is currently selected it switches to this day alone with a blank
     * row. Otherwise it toggles into a multi-selection, so tapping empty days A and B saves "A,B"
     * with isRepeat "1".
     */
    private fun handleClickCalendar(position: Int) {
        val data = binding.calendarView.adapter
        val item = data.getItem(position)

        if (item.schedulingMonthEntity != null && item.schedulingMonthEntity.numberCount.toInt() > 0) {
            //已设置排班
            if (item.isSelect) {
                item.isSelect = false
                data.notifyDataSetChanged()
                setUnselectCalendarUI()
            } else {
                binding.calendarView.adapter.data.forEach {
                    it.isSelect = false
                }
                item.isSelect = true
                data.notifyDataSetChanged()
                //显示当前数据
                presenter.getDayScheduling(selectDay(binding.calendarView.adapter.data))
            }

        } else {
            //未设置排班，直接跳转设置排班逻辑
            if (item.isClick) {
                if (binding.calendarView.adapter.data.any { it.isSelect && it.schedulingMonthEntity != null }) {
                    binding.calendarView.adapter.data.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true
                    data.notifyDataSetChanged()
                    setScheduling()
                } else {
                    item.isSelect = !item.isSelect
                    data.notifyItemChanged(position)
                    if (binding.calendarView.adapter.data.none { it.isSelect }) {
                        setUnselectCalendarUI()
                    } else {
                        setScheduling()
                    }
                }
            }

        }
    }

    /**
     * Reloads with isFirst = false, so the selection and slot panel are cleared afterwards.
     */
    override fun updateScheduleStatusSuccess() {
        loadData()
    }

    /**
     * Reloads the month once the consultation settings are updated.
     */
    override fun updateVoiceStatusSuccess() {
        loadData()
    }

    /**
     * Reloads the month after saving, which also clears the edited rows.
     */
    override fun addSuccess() {
        loadData()
    }
}
