/*
 * Shows a list of calendar days and, below it, the consultations for the selected day. obtainData,
 * onResume and loadData ask the presenter for the calendar, and the presenter replies through
 * handleCalendarList. handleCalendarList selects the first day, requests that day's consultations
 * and reports a total count through cb. Tapping a day selects it and reloads the list for that
 * day. Confirming receivePatients on a consultation checks the order, opens ChatActivity on
 * success, and reloads the calendar when the chat returns RESULT_OK.
 */
package com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.FragmentAppointmentCalendarBinding
import com.xy51.medical.doctor.home.entity.AppointmentCalendarEntity
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.xy51.medical.doctor.home.patient.view.activity.chat.ChatActivity
import com.xy51.medical.doctor.home.view.adapter.CalendarAppointmentAdapter
import com.xy51.medical.doctor.home.view.adapter.CalendarDetailsAdapter
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListFragment

/**
 * cb receives the summed consultation count from each non-empty calendar response and does nothing
 * by default.
 */
class AppointmentCalendarFragment(var cb: (Int) -> Unit = {}) : BaseMVPListFragment<AppointmentCalendarPresenter, FragmentAppointmentCalendarBinding>(),
    AppointmentCalendarContract.IAppointmentCalendarView {

    // The launcher is registered in a property initializer, which runs before the fragment starts,
    // as registerForActivityResult requires. A non-OK result leaves the screen as it is.
    private val chatLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    private val calendarAdapter by lazy {
        CalendarAppointmentAdapter()
    }

    private val adapter by lazy { CalendarDetailsAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initCalendarAdapter()
        initAdapter()
    }

    override fun obtainData() {
        presenter.getAppointmentCalendar()
    }

    private fun initCalendarAdapter() {
        binding.calendarRecycler.adapter = calendarAdapter
        // Every day is cleared before the tapped one is marked, so only one day stays selected. A
        // full notify then redraws the old and new selection.
        calendarAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AppointmentCalendarEntity
            adapter.data.forEach {
                (it as AppointmentCalendarEntity).isSelected = false
            }
            item.isSelected = true
            calendarAdapter.notifyDataSetChanged()
            presenter.getAppointmentList(item.subscribeTime)
        }
    }

    private fun initAdapter() {
        // Both refresh gestures are off, so data arrives only through presenter calls. This is why
        // onRefresh and onLoadMore are empty.
        rootRefresh.setEnableRefresh(false)
        rootRefresh.setEnableLoadMore(false)

        adapter.setEmptyView(getEmptyView(requireContext(), recyclerView))
        recyclerView.adapter = adapter
        // Clicks on the receivePatients child reach the listener below only for ids registered
        // here.
        adapter.addChildClickViewIds(R.id.receivePatients)
        adapter.setOnItemChildClickListener { adapter, view, position ->

            val item = adapter.getItem(position) as NewConsultationEntity
            if (view.id == R.id.receivePatients) {

                // An item whose showHzFlag is 1 ignores the tap. A null flag or any other value
                // goes on to the dialog.
                if (item.showHzFlag != null && item.showHzFlag == 1) return@setOnItemChildClickListener

                MaterialDialog(activity!!).show {
                    title(text = "温馨提示")
                    message(text = "该患者是否知晓提前问诊？")
                    positiveButton(text = "确认") {
                        // The result of this check comes back through checkConOrderSuccess with
                        // the same item.
                        presenter.checkConOrder(item.id, item)
                    }
                    negativeButton(text = "取消") { dialog ->
                        dialog.dismiss()
                    }
                    // A tap outside does not close the dialog, so the user must pick one of the
                    // two buttons.
                    cancelOnTouchOutside(false)
                }
            }
        }
    }

    private fun getEmptyView(context: Context, recyclerView: RecyclerView): View {
        // The view is inflated against the list's parent for layout params but not attached. The
        // cast fails if that parent is not a ViewGroup.
        return LayoutInflater.from(context).inflate(R.layout.empty_reservation_details, recyclerView.parent as ViewGroup, false)
    }

    fun loadData() {
        // The presenter is called only while the fragment is attached.
        if (isAdded) {
            presenter.getAppointmentCalendar()
        }
    }

    // Holds the last non-empty calendar list.
    var currData: List<AppointmentCalendarEntity>? = null

    override fun handleCalendarList(data: List<AppointmentCalendarEntity>?) {
        // A null or empty reply keeps the previous days, consultations and count unchanged.
        if (data.isNullOrEmpty()) return

        currData = data
        data[0].isSelected = true
        calendarAdapter.setList(data)

        val item = data[0]
        presenter.getAppointmentList(item.subscribeTime)

        var result = 0

        // Total of video, voice and hz consultations over all days, reported through cb
        data.forEach {
            // Null counts add 0. For example, days of (2, null, 1) and (0, 3, null) give 3 + 3 =
            // 6.
            result += (it.videoConsultationNum ?: 0) + (it.voiceConsultationNum ?: 0) + (it.hzNum ?: 0)
        }

        cb.invoke(result)
    }

    override fun handleAppointmentList(data: List<NewConsultationEntity>?) {
        adapter.setList(data)
    }

    override fun checkConOrderSuccess(item: NewConsultationEntity) {
        // status is always 3, and imGroupId is sent under both imId and imGroupId. chatLaunch
        // handles the result.
        chatLaunch.launch(activity!!.intent<ChatActivity>(block = {
            putExtra("orderId", item.id)
            putExtra("imId", item.imGroupId)
            putExtra("status", 3)
            putExtra("consultType", item.consultType)
            putExtra("endConTime", item.endConTime)
            putExtra("showHzFlag", item.showHzFlag)
            putExtra("roomId", item.roomId)
            putExtra("imGroupId", item.imGroupId)
        }))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onResume() {
        super.onResume()
        if (isAdded)
            // Each return to the foreground refetches the calendar, which selects the first day
            // again.
            presenter.getAppointmentCalendar()
    }
}
