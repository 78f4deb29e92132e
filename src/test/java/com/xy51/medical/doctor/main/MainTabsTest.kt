/*
 * Drives the three tabs of MainActivity against doctor 1001's seed data. workbench starts a new
 * main screen and waits until the HomeFragment's sliding tab titles read exactly the given counts.
 * list finds a page among the workbench's child fragments and waits for its RecyclerView to hold
 * and lay out the given number of rows. startedChat takes the next started activity and checks
 * that it is ChatActivity. Accepting a consultation changes the server's counts, so calling
 * workbench again with new counts both opens a fresh screen and proves that the state moved.
 */
package com.xy51.medical.doctor.main

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.view.adapter.CalendarDetailsAdapter
import com.xy51.medical.doctor.home.view.fragment.HomeConversationFragment
import com.xy51.medical.doctor.home.view.fragment.HomeFragment
import com.xy51.medical.doctor.home.view.fragment.MeFragment
import com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis.AppointmentCalendarFragment
import com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis.PendingDiagnosisChildFragment
import com.xy51.medical.doctor.home.patient.view.activity.chat.ChatActivity
import com.xy51.medical.doctor.main.MainTestSupport.fragment
import com.xy51.medical.doctor.patient.view.activity.MyPatientActivity
import com.xy51.medical.doctor.patient.view.fragment.PatientFragment
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The three tabs with the seed data of doctor 1001 (3 unread messages, 3 pending, 3 booked and 2 ongoing consultations, 5 patients). */
class MainTabsTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    /** The workbench of a new main screen once its tabs show [counts]. */
    private fun workbench(vararg counts: String): HomeFragment {
        val main = start(MainActivity::class.java)
        // The fragment exists only once the pager has attached it and given it a view, so it is
        // polled for.
        waitFor("the workbench") { fragment(main, HomeFragment::class.java) != null }
        val home = fragment(main, HomeFragment::class.java)!!
        // The sliding tab layout keeps its titles as TextViews inside its first child, a
        // LinearLayout, and the tests read and tap the titles there.
        val tabs = (home.requireView().findViewById<SlidingTabLayout>(R.id.tlTitle).getChildAt(0) as LinearLayout)
        // The titles are compared as a whole ordered list, so this waits until every title has its
        // count, with "待接诊(3)" first.
        waitFor("the counts in the tabs") {
            (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() } == counts.toList()
        }
        return home
    }

    /** The laid-out list [id] of the workbench page [page], once it shows [rows] rows. */
    private fun list(home: HomeFragment, page: Class<out Fragment>, id: Int, rows: Int): RecyclerView {
        // first() throws if the workbench has not yet added a page of that class.
        val list = home.childFragmentManager.fragments.filterIsInstance(page).first().requireView().findViewById<RecyclerView>(id)
        // Both conditions are needed: the adapter can hold rows before the layout manager has
        // placed the first view, and row() only finds placed views.
        waitFor("$rows rows") { list.adapter!!.itemCount == rows && list.layoutManager!!.findViewByPosition(0) != null }
        return list
    }

    /**
     * Only laid-out positions are found, so asking for a row that has not been placed makes the !!
     * throw.
     */
    private fun RecyclerView.row(i: Int) = layoutManager!!.findViewByPosition(i)!!

    private fun startedChat(): Intent {
        // peek leaves the intent in the queue, so the next line can take it and check its class.
        waitFor("the chat") { shadowOf(app()).peekNextStartedActivity() != null }
        return shadowOf(app()).nextStartedActivity.also { assertEquals(ChatActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun workbenchShowsTheCountsAndAcceptingAPendingConsultationOpensTheChat() {
        val home = workbench("待接诊(3)", "预约(3)", "问诊中(2)")
        // tvUnRead is expected to show the seed's 3 unread messages.
        waitFor("the unread count") { home.requireView().findViewById<TextView>(R.id.tvUnRead).text == "3" }
        val pending = list(home, PendingDiagnosisChildFragment::class.java, R.id.rootRecycler, 3)
        assertEquals("王小明", pending.row(0).findViewById<TextView>(R.id.itemTvUserName).text)
        pending.row(0).findViewById<View>(R.id.receivePatients).performClick()
        // The camera and audio permissions and an IM login are set up after the accept tap but
        // before the chat is built, so the chat screen, checked below not to finish, starts with
        // both in place.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        V2TIMManager.getInstance().login("doctor1001", "sig", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
        // The queued intent is replayed to create the chat activity with its extras.
        val chat = start<ChatActivity>(startedChat())
        assertEquals("group2001", chat.intent.getStringExtra("imGroupId"))
        // Waits for the countdown text to begin in the 23-hour range once the chat screen loads
        // the order.
        waitFor("the countdown") { chat.findViewById<TextView>(R.id.tvCountdown).text.startsWith("23时") }
        assertFalse(chat.isFinishing)

        // the accepted consultation is ongoing now, and its row opens its chat again
        val ongoing = list(workbench("待接诊(2)", "预约(3)", "问诊中(3)"), HomeConversationFragment::class.java, R.id.rootRecycler, 3)
        assertTrue("王小明" in MainTestSupport.texts(ongoing.row(0))) // the latest first
        ongoing.row(0).performClick()
        assertEquals("2001", startedChat().getStringExtra("orderId"))
        // rotated: the workbench's pages are rebuilt and list again
        val rotated = recreate(home.requireActivity())
        // The new HomeFragment is polled until all three child pages have views, because list
        // below needs the pending page's view.
        waitFor("the workbench, rotated") { fragment(rotated, HomeFragment::class.java)?.childFragmentManager?.fragments?.let { f -> f.size == 3 && f.all { it.view != null } } == true }
        // The rebuilt pending page lists 2 rows, since the accepted consultation is no longer
        // pending.
        list(fragment(rotated, HomeFragment::class.java)!!, PendingDiagnosisChildFragment::class.java, R.id.rootRecycler, 2)
    }

    @Test
    fun appointmentPageShowsTheDaysAndTheChosenDaysAppointments() {
        val home = workbench("待接诊(3)", "预约(3)", "问诊中(2)")
        (home.requireView().findViewById<SlidingTabLayout>(R.id.tlTitle).getChildAt(0) as LinearLayout).getChildAt(1).performClick()
        // Tapping the second title, at index 1, shows the appointment page, whose calendar is
        // expected to list 7 day rows.
        val days = list(home, AppointmentCalendarFragment::class.java, R.id.calendarRecycler, 7) // the week from today
        // The appointments list is read through its adapter's data, not through laid-out rows, so
        // names that are not placed are still seen.
        val appointments = home.childFragmentManager.fragments.filterIsInstance<AppointmentCalendarFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.rootRecycler).adapter as CalendarDetailsAdapter
        // Settling first keeps those late replies from replacing the lists that the taps below
        // load.
        MainTestSupport.requestsDone() // the days load twice (obtainData, onResume), each time with the first day's appointments
        assertEquals(emptyList<String>(), appointments.data.map { it.name }) // none today
        // Row 1 is tomorrow, with two appointments, and row 2 is the day after, with one.
        days.row(1).performClick()
        waitFor("tomorrow's appointments") { appointments.data.map { it.name } == listOf("钱芳", "周杰") }
        days.row(2).performClick()
        waitFor("the next day's appointment") { appointments.data.map { it.name } == listOf("吴敏") }
    }

    @Test
    fun patientsTabListsAndSearchesThePatients() {
        val main = start(MainActivity::class.java)
        main.findViewById<LinearLayout>(R.id.btnPatient).performClick()
        waitFor("the patients tab") { fragment(main, PatientFragment::class.java) != null }
        val tab = fragment(main, PatientFragment::class.java)!!.requireView()
        val list = tab.findViewById<RecyclerView>(R.id.rootRecycler)
        // The adapter count only has to be at least 5, so a list with more rows than patients
        // still passes, while the label must read exactly 5.
        waitFor("5 patients") { tab.findViewById<TextView>(R.id.tvPatientNum).text == "共5位患者" && list.adapter!!.itemCount >= 5 }
        val search = tab.findViewById<EditText>(R.id.editSearch)
        search.setText("王")
        // The search runs on the keyboard's search action, not on text changes, and the count
        // label then reports 2 matches.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the two named 王") { tab.findViewById<TextView>(R.id.tvPatientNum).text == "共2位患者" }
        // Only texts starting with 王 are kept from every text in the list, so other labels in the
        // rows are ignored, and the order is the list's order.
        val names = MainTestSupport.texts(list).filter { it.startsWith("王") }
        assertEquals(listOf("王小明", "王芳"), names)
    }

    @Test
    fun myPatientsScreenHostsThePatientsTab() {
        val screen = start(MyPatientActivity::class.java)
        // Uses ?.text because the view may not exist yet while the screen is inflating its hosted
        // tab.
        waitFor("the patient count") { screen.findViewById<TextView>(R.id.tvPatientNum)?.text == "共5位患者" }
    }

    @Test
    fun mineTabIsTheDoctorsPage() {
        val main = start(MainActivity::class.java)
        main.findViewById<LinearLayout>(R.id.btnMine).performClick()
        waitFor("the doctor's page") { fragment(main, MeFragment::class.java) != null }
        val me = fragment(main, MeFragment::class.java)!!.requireView()
        // The name and the unread count come from server replies, so they are polled rather than
        // asserted at once.
        waitFor("the doctor's name") { me.findViewById<TextView>(R.id.tvUserName).text == "李医生" }
        assertEquals("已认证", me.findViewById<TextView>(R.id.tvAuth).text)
        waitFor("the unread count") { me.findViewById<TextView>(R.id.tvUnRead).text == "3" }
        // a rejected prescription marks 处方记录
        waitFor("the rejection badge") { MainTestSupport.texts(me).contains("有驳回") }
    }
}
