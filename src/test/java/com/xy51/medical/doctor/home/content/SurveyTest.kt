/*
 * Checks the survey screen, opened either from a message row or from a push notification.
 * options() reads the answer buttons as one list per question, skipping children of llQuestions
 * that are not RadioGroups. The first test answers survey 7001, then checks both the disabled
 * screen and the answer stored in the db. The second test delivers a push for survey 7002 through
 * MyPushMsgService and follows its notification through PushActivity.
 */
package com.xy51.medical.doctor.home.content

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.pushsdk.data.MPPushMsg
import com.xy51.medical.doctor.PushActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.content.ContentTestSupport.assertToast
import com.xy51.medical.doctor.home.content.ContentTestSupport.item
import com.xy51.medical.doctor.home.content.ContentTestSupport.next
import com.xy51.medical.doctor.home.content.ContentTestSupport.tapRow
import com.xy51.medical.doctor.home.view.activity.SurveyActivity
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.view.activity.MessageActivity
import com.xy51.medical.doctor.push.MyPushMsgService
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Follow-up survey: opened from a message of type 4 or a push; answered once, then shown finished; a closed one not. */
class SurveyTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    /** The survey's option buttons, question by question. */
    private fun options(screen: SurveyActivity): List<List<CompoundButton>> {
        val questions = screen.findViewById<android.widget.LinearLayout>(R.id.llQuestions)
        // Each RadioGroup child is cast to CompoundButton; any other child type would throw.
        return (0 until questions.childCount).mapNotNull { questions.getChildAt(it) as? RadioGroup }
            .map { g -> (0 until g.childCount).map { g.getChildAt(it) as CompoundButton } }
    }

    @Test
    fun aSurveyFromAMessageIsAnsweredOnceThenShownFinished() {
        val messages = start(MessageActivity::class.java)
        val list = messages.findViewById<RecyclerView>(R.id.rootRecycler)
        tapRow(list, "随访调研")
        val screen = start<SurveyActivity>(next(SurveyActivity::class.java))
        // Waits for two question groups, since they are built after the survey loads.
        waitFor("the questions") { options(screen).size == 2 }
        assertEquals("慢病随访服务调研", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        val submit = screen.findViewById<View>(R.id.btnSubmit)
        submit.performClick()
        // The check names the first unanswered question, counted from 1.
        assertToast("请完成第1题")
        options(screen)[0][1].performClick()
        submit.performClick()
        assertToast("请完成第2题")
        options(screen)[1][0].performClick()
        // Both options stay checked (see below), so the second question takes several answers.
        options(screen)[1][2].performClick()
        submit.performClick()

        waitFor("shown finished") { screen.findViewById<TextView>(R.id.btnSubmit).text == "已完成" }
        assertFalse(submit.isEnabled)
        // After submitting, the chosen options remain checked and every option is disabled.
        assertEquals(listOf(listOf(false, true, false), listOf(true, false, true)), options(screen).map { q -> q.map { it.isChecked } })
        assertFalse(options(screen).flatten().any { it.isEnabled })
        val answer = item("surveys", "7001")["answers"].asJsonArray.single().asJsonObject
        // Option ids follow the tapped positions plus one: [0][1] gives "2", and [1][0] and [1][2]
        // give "1" and "3".
        assertEquals("""[{"questionId":"7101","optionIds":["2"]},{"questionId":"7102","optionIds":["1","3"]}]""", answer["questions"].toString())

        // the message now tells that the survey is over
        tapRow(list, "随访调研")
        assertToast("问卷已结束")
    }

    @Test
    fun aClosedSurveyFromAPushCannotBeAnswered() {
        val service = Robolectric.buildService(MyPushMsgService::class.java).create().get()
        // The payload's id selects survey 7002, which the seed data holds as closed.
        service.onMessageReceive(MPPushMsg("随访调研", "邀请您参与调研。", "mpaas://doctor_yxdc", """{"id":"7002","messageId":"3005"}"""))
        shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent.send()
        // Sending the notification's intent only queues the start, so the main looper is idled
        // before reading it.
        shadowOf(Looper.getMainLooper()).idle()
        // PushActivity is started from the notification's intent and then starts SurveyActivity
        // itself.
        start<PushActivity>(next(PushActivity::class.java))
        val screen = start<SurveyActivity>(next(SurveyActivity::class.java))
        // A closed survey shows the ended label on a disabled button and disables all its options.
        waitFor("shown closed") { screen.findViewById<TextView>(R.id.btnSubmit).text == "问卷已结束" }
        assertToast("问卷已结束")
        assertFalse(screen.findViewById<View>(R.id.btnSubmit).isEnabled)
        assertFalse(options(screen).flatten().any { it.isEnabled })
    }
}
