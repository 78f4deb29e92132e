/*
 * Opens each content screen directly, either by class or with an intent carrying an "id" extra.
 * Each test waits for the test server's data, taps buttons, and checks views, toasts and db
 * entries. The meeting tests compare dates with LocalDate.now(), so they rely on seed meetings
 * whose dates are set relative to the current day. doctor() returns the live doctor object, so
 * setting qualificationsStatus on it changes what the following requests see.
 */
package com.xy51.medical.doctor.home.content

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draneria.base.activity.WebActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.content.ContentTestSupport.assertToast
import com.xy51.medical.doctor.home.content.ContentTestSupport.column
import com.xy51.medical.doctor.home.content.ContentTestSupport.item
import com.xy51.medical.doctor.home.content.ContentTestSupport.next
import com.xy51.medical.doctor.home.content.ContentTestSupport.tapRow
import com.xy51.medical.doctor.home.view.activity.BusinessCardActivity
import com.xy51.medical.doctor.home.view.activity.InviteActivity
import com.xy51.medical.doctor.home.view.activity.MeetingCalendarSignActivity
import com.xy51.medical.doctor.home.view.activity.MeetingDetailActivity
import com.xy51.medical.doctor.home.view.activity.MeetingDetailContentActivity
import com.xy51.medical.doctor.home.view.activity.MeetingSignInActivity
import com.xy51.medical.doctor.home.view.activity.SolicitationDetailActivity
import com.xy51.medical.doctor.home.view.activity.SolicitationListActivity
import com.xy51.medical.doctor.home.view.activity.StrategyActivity
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.LocalDate

/** The screens reached by their routes: knowledge feed, solicitation, meetings, invitations, business card. */
class ContentScreensTest : AppTestBase() {

    /**
     * Runs before every test; the solicitation test expects the signed-in doctor's name and mobile
     * among the participants.
     */
    @Before
    fun signIn() = MainTestSupport.signIn()

    /**
     * Returns the db's own object, not a copy, so addProperty on it takes effect on the server.
     */
    private fun doctor() = item("doctors", "1001")

    @Test
    fun theKnowledgeFeedShowsPublishedArticlesNewestFirst() {
        val screen = start(StrategyActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rootRecycler)
        waitFor("3 articles") { column(list, R.id.itemTvTitle).size == 3 }
        // Titles are read top to bottom, so this fixes the display order.
        assertEquals(listOf("糖尿病患者怎样吃水果", "高血压患者的日常饮食", "儿童咳嗽怎么办"), column(list, R.id.itemTvTitle))
        // only the video shows its length
        val video = list.getChildAt(column(list, R.id.itemTvTitle).indexOf("儿童咳嗽怎么办"))
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.itemTvTime).visibility)
        // Child 0 is the first title, which is not a video, so its length view is gone.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.itemTvTime).visibility)
        tapRow(list, "糖尿病患者怎样吃水果")
        // The URL ends in the tapped article's id, 8005.
        assertTrue(next(WebActivity::class.java).getStringExtra("url")!!.endsWith("h5/16?artId=8005"))
    }

    @Test
    fun anOpenSolicitationIsJoinedOnce() {
        val screen = start(SolicitationListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rootRecycler)
        // itemBtn is read in every row, so the three button labels show each solicitation's state.
        waitFor("3 solicitations") { column(list, R.id.itemBtn).size == 3 }
        assertEquals(listOf("立即参加", "未开始", "已失效"), column(list, R.id.itemBtn))
        tapRow(list, "基层高血压用药意见征集")
        val detail = start<SolicitationDetailActivity>(next(SolicitationDetailActivity::class.java))
        val join = detail.findViewById<TextView>(R.id.btnJoin)
        waitFor("the detail") { join.text == "立即参加" }
        // Before joining, one participant is listed.
        assertEquals(listOf("王医生"), column(detail.findViewById(R.id.rvJoin), R.id.itemTvName))
        join.performClick()
        waitFor("joined") { join.text == "已参加" }
        assertToast("参加成功")
        // A joined solicitation keeps its button disabled.
        assertFalse(join.isEnabled)
        assertEquals(listOf("王医生", "李医生"), column(detail.findViewById(R.id.rvJoin), R.id.itemTvName))
        // The joined doctor is appended second in the db, with the signed-in doctor's mobile.
        assertEquals("13800138000", item("solicitations", "9101")["participants"].asJsonArray[1].asJsonObject["mobile"].asString)

        // Opens 9102 directly by its "id" extra.
        val coming = start<SolicitationDetailActivity>(Intent(app(), SolicitationDetailActivity::class.java).putExtra("id", "9102"))
        waitFor("a solicitation not started") { coming.findViewById<TextView>(R.id.btnJoin).text == "未开始" }
        assertFalse(coming.findViewById<View>(R.id.btnJoin).isEnabled)
    }

    @Test
    fun aMeetingOnIsSignedInOnceAndItsProgrammeShownByDay() {
        val screen = start(MeetingSignInActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rootRecycler)
        waitFor("3 meetings") { column(list, R.id.itemBtn).size == 3 }
        // Row 1 is the only meeting that offers signing in.
        assertEquals(listOf("已结束", "签到", "未开始"), column(list, R.id.itemBtn))
        list.getChildAt(1).findViewById<View>(R.id.itemBtn).performClick()
        assertToast("签到成功")
        // single() proves exactly one sign was stored, dated today.
        assertEquals(LocalDate.now().toString(), item("meetings", "9201")["signs"].asJsonArray.single().asJsonObject["date"].asString)
        list.getChildAt(1).findViewById<View>(R.id.itemBtn).performClick()
        // A second tap the same day is refused.
        assertToast("您今天已签到")
        list.getChildAt(2).findViewById<View>(R.id.itemBtn).performClick()
        // Tapping the meeting that has not started only shows a toast.
        assertToast("未开始")

        tapRow(list, "心血管学术年会")
        val open = next(MeetingDetailActivity::class.java)
        // The meeting began yesterday, as the startTime extra shows.
        assertEquals(LocalDate.now().minusDays(1).toString(), open.getStringExtra("startTime"))
        val detail = start<MeetingDetailActivity>(open)
        val records = detail.findViewById<RecyclerView>(R.id.rvRecord)
        // Without a chosen day, the programme shown is today's.
        waitFor("today's programme") { column(records, R.id.itemTvTitle) == listOf("高血压诊疗指南解读", "冠心病病例讨论") }
        assertEquals("会议进行中", detail.findViewById<TextView>(R.id.tvStatus).text.toString())
        val days = detail.findViewById<RecyclerView>(R.id.rvDay)
        // Three days are listed; tapping child 0 switches the programme to the first day.
        assertEquals(3, column(days, R.id.itemTvTitle).size)
        days.getChildAt(0).performClick()
        waitFor("the first day's programme") { column(records, R.id.itemTvTitle) == listOf("开幕式") }
        // The bar button opens the meeting's introduction.
        detail.findViewById<View>(R.id.tvBarRight).performClick()
        val content = start<MeetingDetailContentActivity>(next(MeetingDetailContentActivity::class.java))
        waitFor("the introduction") { content.findViewById<TextView>(R.id.tvName).text == "心血管学术年会" }
        assertEquals("示范医院报告厅", content.findViewById<TextView>(R.id.tvAddress).text.toString())
    }

    @Test
    fun aMeetingDayIsSignedUpForOnTheCalendar() {
        val screen = start<MeetingCalendarSignActivity>(Intent(app(), MeetingCalendarSignActivity::class.java).putExtra("id", "9201"))
        val days = screen.findViewById<RecyclerView>(R.id.rvDay)
        waitFor("the meeting's days") { column(days, R.id.itemTvTag).size == 3 }
        // The first day is tagged as expired and the other two are untagged.
        assertEquals(listOf("已过期", "", ""), column(days, R.id.itemTvTag))
        screen.findViewById<View>(R.id.btnSign).performClick()
        assertToast("请选择报名日期")
        days.getChildAt(0).performClick()
        screen.findViewById<View>(R.id.btnSign).performClick()
        // Choosing the expired day counts as no choice, so the same toast shows.
        assertToast("请选择报名日期")
        // Child 2 is tomorrow, as the stored date below shows.
        days.getChildAt(2).performClick()
        screen.findViewById<View>(R.id.btnSign).performClick()
        waitFor("signed up for tomorrow") { column(days, R.id.itemTvTag) == listOf("已过期", "", "已报名") }
        assertToast("报名成功")
        // One sign is stored for 9201, dated tomorrow.
        assertEquals(LocalDate.now().plusDays(1).toString(), item("meetings", "9201")["signs"].asJsonArray.single().asJsonObject["date"].asString)
    }

    @Test
    fun invitedDoctorsByTypeAndAFailureShown() {
        val screen = start(InviteActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rootRecycler)
        // The registered tab is shown first.
        waitFor("the registered ones") { column(list, R.id.itemTvName) == listOf("孙医生", "钱医生") }
        screen.findViewById<View>(R.id.rbCertified).performClick()
        waitFor("the certified one") { column(list, R.id.itemTvName) == listOf("赵医生") }
        // Setting qualificationsStatus to 1 makes the next load of the registered tab fail with a
        // toast.
        doctor().addProperty("qualificationsStatus", 1)
        screen.findViewById<View>(R.id.rbRegistered).performClick()
        assertToast("请先完成资质认证")
    }

    @Test
    fun theBusinessCardShowsTheDoctorOrWhyNot() {
        val screen = start(BusinessCardActivity::class.java)
        waitFor("the card") { screen.findViewById<TextView>(R.id.tvName).text == "李医生" }
        assertEquals("示范医院", screen.findViewById<TextView>(R.id.tvHospital).text.toString())
        assertEquals("主治医师", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        // After the status changes, a fresh card screen shows a toast instead of the card.
        doctor().addProperty("qualificationsStatus", 1)
        start(BusinessCardActivity::class.java)
        assertToast("资质认证通过后才能生成名片")
    }
}
