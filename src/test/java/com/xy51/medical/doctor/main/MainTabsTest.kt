package com.xy51.medical.doctor.main

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.view.fragment.HomeFragment
import com.xy51.medical.doctor.home.view.fragment.MeFragment
import com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis.PendingDiagnosisChildFragment
import com.xy51.medical.doctor.home.patient.view.activity.chat.ChatActivity
import com.xy51.medical.doctor.main.MainTestSupport.fragment
import com.xy51.medical.doctor.patient.view.activity.MyPatientActivity
import com.xy51.medical.doctor.patient.view.fragment.PatientFragment
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The three tabs with the seed data of doctor 1001 (3 unread messages, 3 pending, 4 booked and 2 ongoing consultations, 5 patients). */
class MainTabsTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    @Test
    fun workbenchShowsTheCountsAndAcceptingAPendingConsultationOpensTheChat() {
        val main = start(MainActivity::class.java)
        waitFor("the workbench") { fragment(main, HomeFragment::class.java) != null }
        val home = fragment(main, HomeFragment::class.java)!!.requireView()
        waitFor("the unread count") { home.findViewById<TextView>(R.id.tvUnRead).text == "3" }
        val tabs = (home.findViewById<SlidingTabLayout>(R.id.tlTitle).getChildAt(0) as LinearLayout)
        waitFor("the counts in the tabs") {
            (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() } == listOf("待接诊(3)", "预约(4)", "问诊中(2)")
        }
        val pending = fragment(main, HomeFragment::class.java)!!.childFragmentManager.fragments
            .filterIsInstance<PendingDiagnosisChildFragment>().first().requireView().findViewById<RecyclerView>(R.id.rootRecycler)
        waitFor("the pending list") { pending.layoutManager!!.findViewByPosition(0) != null }
        assertEquals("王小明", pending.layoutManager!!.findViewByPosition(0)!!.findViewById<TextView>(R.id.itemTvUserName).text)
        pending.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.receivePatients).performClick()
        waitFor("the chat") { shadowOf(app()).peekNextStartedActivity() != null }
        val chat = shadowOf(app()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("group2001", chat.getStringExtra("imGroupId"))
    }

    @Test
    fun patientsTabListsAndSearchesThePatients() {
        val main = start(MainActivity::class.java)
        main.findViewById<LinearLayout>(R.id.btnPatient).performClick()
        waitFor("the patients tab") { fragment(main, PatientFragment::class.java) != null }
        val tab = fragment(main, PatientFragment::class.java)!!.requireView()
        val list = tab.findViewById<RecyclerView>(R.id.rootRecycler)
        waitFor("5 patients") { tab.findViewById<TextView>(R.id.tvPatientNum).text == "共5位患者" && list.adapter!!.itemCount >= 5 }
        val search = tab.findViewById<EditText>(R.id.editSearch)
        search.setText("王")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the two named 王") { tab.findViewById<TextView>(R.id.tvPatientNum).text == "共2位患者" }
        val names = MainTestSupport.texts(list).filter { it.startsWith("王") }
        assertEquals(listOf("王小明", "王芳"), names)
    }

    @Test
    fun myPatientsScreenHostsThePatientsTab() {
        val screen = start(MyPatientActivity::class.java)
        waitFor("the patient count") { screen.findViewById<TextView>(R.id.tvPatientNum)?.text == "共5位患者" }
    }

    @Test
    fun mineTabIsTheDoctorsPage() {
        val main = start(MainActivity::class.java)
        main.findViewById<LinearLayout>(R.id.btnMine).performClick()
        waitFor("the doctor's page") { fragment(main, MeFragment::class.java) != null }
        val me = fragment(main, MeFragment::class.java)!!.requireView()
        waitFor("the doctor's name") { me.findViewById<TextView>(R.id.tvUserName).text == "李医生" }
        assertEquals("已认证", me.findViewById<TextView>(R.id.tvAuth).text)
        waitFor("the unread count") { me.findViewById<TextView>(R.id.tvUnRead).text == "3" }
        // a rejected prescription marks 处方记录
        waitFor("the rejection badge") { MainTestSupport.texts(me).contains("有驳回") }
    }
}
