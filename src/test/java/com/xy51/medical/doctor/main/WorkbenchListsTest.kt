/*
 * Tests the presenters behind the workbench's pending and appointment pages without any screen.
 * Each presenter gets an anonymous view that inherits NoNetworkView's empty loading and failure
 * methods and stores every result in a field of the test. The test then polls those fields. The
 * pending list, its total and the accept check come first, then the seven-day calendar and one
 * day's appointments, all from doctor 1001's seed.
 */
package com.xy51.medical.doctor.main

import com.xy51.medical.doctor.home.contract.PendingDiagnosisChildContract
import com.xy51.medical.doctor.home.entity.AppointmentCalendarEntity
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis.AppointmentCalendarContract
import com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis.AppointmentCalendarPresenter
import com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis.PendingDiagnosisChildPresenter
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/**
 * The rules under the workbench's pending and appointment pages, through their presenters: paging and the total, the
 * accept check, the calendar's day labels and counts, a day's appointments.
 */
class WorkbenchListsTest : AppTestBase() {
    /**
     * Null, or -1 for the total, means that no reply has arrived yet, which is what the waits test
     * for.
     */
    private var pending: List<NewConsultationEntity>? = null
    private var pendingTotal = -1
    private var days: List<AppointmentCalendarEntity>? = null
    private var appointments: List<NewConsultationEntity>? = null
    private var accepted: NewConsultationEntity? = null

    /**
     * Open so that the anonymous views can extend it, supplying empty bodies for beforeNetwork,
     * afterNetwork and onFailed next to their contract methods.
     */
    private open class NoNetworkView {
        fun beforeNetwork() {}
        fun afterNetwork() {}
        fun onFailed(errorMsg: String?) {}
    }

    @Test
    fun pendingAndBookedConsultationsAndTheAcceptCheck() {
        // The session is set inside the test because this class has no @Before.
        MainTestSupport.signIn()
        val child = PendingDiagnosisChildPresenter()
        child.attachView(object : NoNetworkView(), PendingDiagnosisChildContract.IPendingDiagnosisChildView {
            override fun handleOrderNum(data: Int) { pendingTotal = data }
            override fun handleList(it: MutableList<NewConsultationEntity>?) { pending = it }
            override fun checkConOrderSuccess(it: NewConsultationEntity?) { accepted = it }
        })
        child.list(2, 1)
        waitFor("the pending page") { pending != null && pendingTotal >= 0 }
        assertEquals(listOf("王小明", "赵丽"), pending!!.map { it.name })
        // The total of 3 arrives separately from the page's 2 rows, so it is not the list's size.
        assertEquals(3, pendingTotal)
        // The accept check for order 2001 returns the consultation with its IM group.
        child.checkConOrder("2001", pending!![0])
        waitFor("the accept check") { accepted != null }
        assertEquals("group2001", accepted!!.imGroupId)

        val calendar = AppointmentCalendarPresenter()
        calendar.attachView(object : NoNetworkView(), AppointmentCalendarContract.IAppointmentCalendarView {
            override fun handleCalendarList(data: List<AppointmentCalendarEntity>?) { days = data }
            override fun handleAppointmentList(data: List<NewConsultationEntity>?) { appointments = data }
            override fun checkConOrderSuccess(item: NewConsultationEntity) {}
        })
        calendar.getAppointmentCalendar()
        waitFor("the calendar") { days != null }
        val tomorrow = LocalDate.now().plusDays(1)
        // Adding -1 through 5 days to tomorrow gives seven labels, from today up to six days after
        // today.
        assertEquals((-1L..5L).map { tomorrow.plusDays(it).toString() }, days!!.map { it.subscribeTime }) // the week from today
        // Today has no video, voice or group consultations.
        assertEquals(listOf(0, 0, 0), days!![0].run { listOf(videoConsultationNum, voiceConsultationNum, hzNum) })
        // The _2 getters return the counts with their labels, here 1, 1 and 0 for tomorrow.
        assertEquals(listOf("视频(1)", "语音(1)", "会诊(0)"), days!![1].run { listOf(getVideoConsultationNum_2(), getVoiceConsultationNum_2(), getHzNum_2()) })
        // Tomorrow is marked as a scheduled day with the value 1.
        assertEquals(1, days!![1].isScheduling)
        calendar.getAppointmentList(tomorrow.toString())
        waitFor("the day's appointments") { appointments != null }
        assertEquals(listOf("钱芳", "周杰"), appointments!!.map { it.name })
    }
}
