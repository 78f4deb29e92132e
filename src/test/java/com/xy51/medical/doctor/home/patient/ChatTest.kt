/*
 * Tests the consultation chat opened the way the workbench opens it. The tests cover sending text,
 * accepting a pending or video order, refusing with a reason, reaching the chat after each kind of
 * login, ending by time and by hand, the complaint dialog, patient information, the route and the
 * recipe card. A chat opened without an IM login must lead to the login screen. Every order and
 * prescription these tests add has an id starting with "29", and removeOrders() deletes every
 * record with that prefix after each test. open() sets screen and b, which the other helpers and
 * assertions read.
 */
package com.xy51.medical.doctor.home.patient

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.databinding.ActivityWaitForBinding
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.xy51.medical.doctor.home.patient.view.activity.chat.ChatActivity
import com.xy51.medical.doctor.login.view.activity.LoginActivity
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.support.AppTestBase
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.SPUtil
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientInfoActivity
import com.xy51.medical.doctor.home.patient.view.activity.ReturnDiagnosisActivity
import com.xy51.medical.doctor.home.patient.view.activity.adapter.SurveyAdapter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import wechat.WeChat

/** The consultation chat (group variant) opened as the workbench's pending and appointment pages open it. */
class ChatTest : AppTestBase() {
    private lateinit var screen: ChatActivity
    private lateinit var b: ActivityWaitForBinding

    @Before
    fun signIn() {
        MainTestSupport.signIn()
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        V2TIMManager.getInstance().login("doctor1001", "sig", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** The orders and prescriptions of these tests leave the shared seed state as it was. */
    @After
    fun removeOrders() {
        // Deletion goes by the "29" prefix, so any new record in these tests needs an id with that
        // prefix to be cleaned up.
        listOf("consultations", "prescriptions").forEach { key ->
            server().db().getAsJsonArray(key).removeAll { it.asJsonObject.get("id").asString.startsWith("29") }
        }
    }

    /**
     * A negative [minutes] gives a time in the past, which endsByItselfWhenTheTimeIsUp uses.
     */
    private fun time(minutes: Long) = LocalDateTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    /** A consultation of doctor 1001 in the server's state: [status] 1 pending, 3 ongoing; it ends at [end]. */
    private fun order(id: String, status: Int, consultType: Int = 1, end: String? = time(60)): JsonObject {
        val o = JsonObject().apply {
            addProperty("id", id); addProperty("doctorId", "1001"); addProperty("status", status)
            addProperty("name", "林平"); addProperty("sex", "1"); addProperty("birthday", "1990-01-01")
            addProperty("consultType", consultType); addProperty("conditions", "头痛两天"); addProperty("date", "2025-03-01 09:00")
            add("subscribeTime", null); add("subscribeEndTime", null); addProperty("showHzFlag", 0)
            addProperty("imGroupId", "group$id"); addProperty("endConTime", end); addProperty("roomId", "room$id")
        }
        server().db().getAsJsonArray("consultations").add(o)
        return o
    }

    /** Opens the chat with the extras the pending page sends and waits for the card. */
    private fun open(o: JsonObject, status: Int = 3) {
        val id = o.get("id").asString
        // endConTime is sent empty in the extras, while the order stored on the server holds the
        // real end time.
        screen = start(ChatActivity::class.java, Intent(app(), ChatActivity::class.java)
            .putExtra("orderId", id).putExtra("imId", "group$id").putExtra("status", status)
            .putExtra("consultType", o.get("consultType").asInt).putExtra("endConTime", "").putExtra("showHzFlag", 0)
            .putExtra("roomId", "room$id").putExtra("imGroupId", "group$id"))
        b = ActivityWaitForBinding.bind(screen.findViewById<View>(R.id.tvTitleStatus).parent as View)
        waitFor("the card") { b.includeCardInfo.tvInfo.text.isNotEmpty() || screen.isFinishing }
    }

    private fun chat() = screen.supportFragmentManager.fragments.filterIsInstance<TUIGroupChatFragment>().single()

    /**
     * Reads the IM messages kept under "group_" plus the group id "group" + [id].
     */
    private fun messages(id: String) = V2TIMManager.getMessageManager().getMessages("group_group$id")

    @Test
    fun opensAcceptedOrderInTheChatAndSendsText() {
        open(order("2901", 3))
        assertTrue(b.includeCardInfo.tvInfo.text.startsWith("林平    男"))
        assertEquals("头痛两天", b.includeCardInfo.tvDescribe.text.toString())
        assertEquals("正在咨询中", b.tvTitleStatus.text.toString())
        assertEquals(View.VISIBLE, b.emptyView.visibility)
        // Lays the root out at a fixed size so the visibility check below reflects a laid-out
        // screen.
        b.root.measure(1080, 1920); b.root.layout(0, 0, 1080, 1920)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llWait).visibility)
        val input = chat().chatView.inputView
        input.editText.setText("您好，请描述一下症状")
        input.sendButton.performClick()
        // Sending is asynchronous, so the message store is polled.
        waitFor("the message") { messages("2901").isNotEmpty() }
        assertEquals("您好，请描述一下症状", messages("2901").single().textElem.text)
    }

    @Test
    fun acceptStartsTheConsultation() {
        val o = order("2902", 1)
        open(o, status = 1)
        assertEquals("等待接诊中", b.tvTitleStatus.text.toString())
        b.tvConfirm.performClick()
        waitFor("the start") { b.tvTitleStatus.text == "正在咨询中" }
        // Accepting moves the order from status 1 to 3 on the server.
        assertEquals(3, o.get("status").asInt)

        // a video consultation is accepted for its time (booked), then started by hand
        val v = order("2914", 1, consultType = 3)
        open(v, status = 1)
        b.tvConfirm.performClick()
        waitFor("the acceptance") { b.tvTitleStatus.text == "视频问诊未开始" }
        // A video consultation goes to status 2 on acceptance and reaches 3 only when tvOther
        // starts it.
        assertEquals(2, v.get("status").asInt)
        b.tvOther.performClick()
        waitFor("the start") { b.tvTitleStatus.text == "正在咨询中" }
        assertEquals(3, v.get("status").asInt)
    }

    /** 退诊: a reason picked on ReturnDiagnosisActivity refuses the order; without one, or once started, nothing is refused. */
    @Test
    fun refusesWithAReason() {
        val o = order("2907", 1)
        open(o, status = 1)
        // Refusing opens the reason screen for a result, and that screen is then built from the
        // captured intent.
        b.tvCancel.performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        val reasons = start<ReturnDiagnosisActivity>(asked.intent)
        val list = reasons.findViewById<RecyclerView>(R.id.rvReason)
        waitFor("the reasons") { list.findViewHolderForAdapterPosition(1) != null }
        reasons.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("请选择退诊原因", ShadowToast.getTextOfLatestToast())
        assertFalse(reasons.isFinishing)
        // The reason at position 1 is the one stored on the order below.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        reasons.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(reasons.isFinishing)
        val back = shadowOf(reasons).resultIntent
        o.addProperty("status", 3) // started meanwhile: the server refuses
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, back)
        // The server refuses an order that has already started, and the chat stays open.
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "该订单已接诊或已结束" }
        assertFalse(screen.isFinishing)
        o.addProperty("status", 1)
        // The same reason result is delivered a second time, now for a pending order.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, back)
        waitFor("the refusal") { screen.isFinishing }
        // A refused order gets status 9 and keeps the chosen reason.
        assertEquals(9, o.get("status").asInt)
        assertEquals("超出本人执业范围", o.get("reason").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** A doctor signed in by SMS code, or by WeChat, reaches the chat: the IM sign-in follows every login. */
    @Test
    fun chatAfterEveryKindOfLogin() {
        val db = server().db()
        // Starts the login screen, accepts its first dialog, ticks the privacy box, logs in with
        // [how], then waits for the IM login that follows. The main screen is destroyed before the
        // chat opens for [orderId].
        fun login(orderId: String, how: (Activity) -> Unit) {
            val a = start<LoginActivity>(LoginActivity::class.java)
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm).performClick()
            a.findViewById<CheckBox>(R.id.cbPrivacy).isChecked = true
            // No IM user is set while the login screen is up, on both runs, so the IM login seen
            // later comes from this login.
            assertNull(V2TIMManager.getInstance().loginUser)
            how(a)
            waitFor("the main screen") { a.isFinishing }
            // The main screen is built from the intent the login screen started.
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app()).nextStartedActivity).setup()
            waitFor("the IM sign-in") { V2TIMManager.getInstance().loginUser == "doctor1001" }
            MainTestSupport.requestsDone() // the main screen's other requests land before it is closed
            main.pause().stop().destroy()
            open(order(orderId, 3))
            assertFalse(screen.isFinishing)
            assertEquals(View.VISIBLE, chat().chatView.inputView.visibility)
        }
        login("2911") { a ->
            a.findViewById<TextView>(R.id.editUsername).text = "13800138000"
            a.findViewById<View>(R.id.btnSendCode).performClick()
            // The server stores the sent code under the phone number followed by ":1", and that
            // code is typed back as the password.
            waitFor("the code") { db.getAsJsonObject("smsCodes").has("13800138000:1") }
            a.findViewById<TextView>(R.id.editPassword).text = db.getAsJsonObject("smsCodes")["13800138000:1"].asString
            a.findViewById<View>(R.id.btnLogin).performClick()
        }
        // An SMS login stores no password.
        assertNull(SPUtil.Login.password)
        // The WeChat test double is given an open id and a union id before the WeChat button is
        // tapped.
        WeChat.signIn("wx-open-1001", "wx-union-1001")
        login("2912") { a -> a.findViewById<View>(R.id.ivWeChatLogin).performClick() }
        // loginType holds 2 after the WeChat login.
        assertEquals(2, SPUtil.Login.loginType)
    }

    @Test
    fun endsByItselfWhenTheTimeIsUp() {
        // The end time is one minute in the past, so the screen ends the order at once.
        val o = order("2903", 3, end = time(-1))
        open(o)
        waitFor("the automatic end") { screen.isFinishing }
        // Ending moves the order to status 4, and the screen returns RESULT_OK.
        assertEquals(4, o.get("status").asInt)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /** 结束问诊 by hand: the evaluation invitation goes into the chat, then the order ends; the finished chat shows it. */
    @Test
    fun endsByHandWithTheEvaluationInvitation() {
        val o = order("2904", 3)
        open(o)
        // The end is 60 minutes ahead, so after a few seconds the countdown reads something like
        // 0时59分58秒; the pattern accepts 50 to 59 minutes.
        waitFor("the countdown") { Regex("0时5\\d分\\d+秒").matches(b.tvCountdown.text) }
        val end = screen.findViewById<View>(R.id.tvBarRight)
        end.performClick()
        // btnLater closes the dialog and ends nothing.
        dialogView("EndConsultDialog").findViewById<View>(R.id.btnLater).performClick()
        V2TIMManager.getInstance().logout(null) // the invitation cannot be sent: nothing ends
        end.performClick()
        dialogView("EndConsultDialog").findViewById<View>(R.id.btnGo).performClick()
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "结束失败，请重试" }
        // The failed invitation leaves the order at status 3.
        assertEquals(3, o.get("status").asInt)
        V2TIMManager.getInstance().login("doctor1001", "sig", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
        end.performClick()
        dialogView("EndConsultDialog").findViewById<View>(R.id.btnGo).performClick()
        waitFor("the end") { screen.isFinishing }
        assertEquals(4, o.get("status").asInt)
        // The one message in the group is the evaluation invitation, a custom message with that
        // businessID.
        assertTrue(String(messages("2904").single().customElem.data).contains("\"businessID\":\"visits_evaluation\""))
        open(o, status = 4)
        assertEquals("问诊已结束", b.tvTitleStatus.text.toString())
        // The finished chat shows exactly that one message.
        assertEquals(1, chat().chatView.mAdapter.itemCount)
    }

    /** The view of the dialog fragment shown under [tag]. */
    private fun dialogView(tag: String): View {
        // Running the main looper first lets the fragment transaction that shows the dialog
        // finish, so the fragment can be found.
        shadowOf(Looper.getMainLooper()).idle()
        return (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** 投诉: at least five characters are sent, a shorter text is refused and the dialog stays. */
    @Test
    fun complaintAboutThePatient() {
        open(order("2909", 3))
        screen.findViewById<View>(R.id.tvBarRightRight).performClick()
        val d = dialogView("ComplaintDialog")
        // With its spaces the text is 6 characters but still refused, so the spaces do not count
        // towards the five.
        d.findViewById<EditText>(R.id.etContent).setText("  太短  ")
        d.findViewById<View>(R.id.tvCancel).performClick()
        assertEquals("请至少输入5个字", ShadowToast.getTextOfLatestToast())
        // The dialog is still added after the refusal.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("ComplaintDialog")!!.isAdded)
        d.findViewById<EditText>(R.id.etContent).setText("患者多次发送无关内容")
        // In this dialog tapping tvCancel sends the complaint.
        d.findViewById<View>(R.id.tvCancel).performClick()
        // The looper runs so the send's toast and the dialog's dismissal finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        assertNull(screen.supportFragmentManager.findFragmentByTag("ComplaintDialog"))
    }

    /** 患者信息 from the card: the patient's histories from the server and his consultations, a row opening on a tap. */
    @Test
    fun patientInformationOfTheOrder() {
        val o = order("2908", 3).apply { addProperty("name", "王小明") }
        // orderPatients links order 2908 to patient 4001, whose histories the information screen
        // loads.
        server().db().getAsJsonObject("orderPatients").add("2908", JsonObject().apply { addProperty("patientId", "4001"); addProperty("userId", "u4001") })
        open(o)
        b.includeCardInfo.tvExpand.performClick()
        // tvExpand starts the patient information screen, which is built here from the started
        // intent.
        val info = start<HomePatientInfoActivity>(shadowOf(screen).nextStartedActivity)
        val list = info.findViewById<RecyclerView>(R.id.rvRecord)
        waitFor("the records") { (list.adapter?.itemCount ?: 0) >= 1 }
        val shown = MainTestSupport.texts(info.window.decorView)
        assertTrue(shown.containsAll(listOf("患者信息", "病情描述：头痛两天", "既往史：慢性鼻炎五年", "过敏史：青霉素过敏", "生育史：无")))
        assertTrue(shown.any { it.startsWith("王小明    男") })
        val records = (list.adapter as SurveyAdapter).data
        // The patient has a single earlier consultation record.
        assertEquals(listOf("咳嗽、咽痛三天，无发热"), records.map { it.conditions })
        waitFor("the rows") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a record row sets its isExpansion flag.
        assertTrue(records[0].isExpansion)

        start<HomePatientInfoActivity>(Intent(app(), HomePatientInfoActivity::class.java).putExtra("orderId", "nope").putExtra("title", "患者信息"))
        // An unknown order id gives a toast.
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "订单不存在" }
    }

    /** The route /home/waitForActivity is the chat screen. */
    @Test
    fun theWaitForRouteOpensTheChat() {
        order("2910", 3)
        ARouter.getInstance().build("/home/waitForActivity").withString("orderId", "2910").navigation()
        // The route starts ChatActivity, and the chat is then built from that intent.
        val next = shadowOf(app()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, next.component!!.className)
        val chat = start<ChatActivity>(next)
        waitFor("the card") { chat.findViewById<TextView>(R.id.tvInfo).text.startsWith("林平    男") }
        // The bar title is the patient's name followed by 的问诊.
        assertEquals("林平的问诊", chat.findViewById<TextView>(R.id.tvBarTitle).text.toString())
    }

    @Test
    fun signedRecipeGoesIntoTheChat() {
        open(order("2905", 3))
        chat().chatView.inputView.rpButton.performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        // The prescription button opens HomePatientRecipeActivity for a result, carrying the order
        // id.
        assertEquals(HomePatientRecipeActivity::class.java.name, asked.intent.component!!.className)
        assertEquals("2905", asked.intent.getStringExtra("orderId"))
        val p = JsonObject().apply {
            addProperty("id", "2995"); addProperty("doctorId", "1001"); addProperty("status", 1)
            addProperty("orderId", "2905"); addProperty("patientName", "林平"); addProperty("diagnosis", "偏头痛")
        }
        server().db().getAsJsonArray("prescriptions").add(p)
        // The result names prescription 2995, which was just stored with status 1.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("recipeId", "2995"))
        waitFor("the recipe card") { messages("2905").isNotEmpty() }
        // Sending the card marks the stored prescription as sent.
        assertTrue(p.get("sent").asBoolean)
        // The card in the group carries the prescription's diagnosis.
        assertTrue(String(messages("2905").single().customElem.data).contains("\"diagnosis\":\"偏头痛\""))
    }

    @Test
    fun withoutTheIMSignInGoesToTheLogin() {
        // With the IM user logged out, opening the chat closes it and starts the login screen
        // instead.
        V2TIMManager.getInstance().logout(null)
        open(order("2906", 3))
        assertTrue(screen.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(app()).nextStartedActivity.component!!.className)
    }
}
