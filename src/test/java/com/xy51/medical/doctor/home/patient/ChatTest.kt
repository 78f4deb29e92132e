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
import org.robolectric.Shadows.shadowOf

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
        listOf("consultations", "prescriptions").forEach { key ->
            server().db().getAsJsonArray(key).removeAll { it.asJsonObject.get("id").asString.startsWith("29") }
        }
    }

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
        screen = start(ChatActivity::class.java, Intent(app(), ChatActivity::class.java)
            .putExtra("orderId", id).putExtra("imId", "group$id").putExtra("status", status)
            .putExtra("consultType", o.get("consultType").asInt).putExtra("endConTime", "").putExtra("showHzFlag", 0)
            .putExtra("roomId", "room$id").putExtra("imGroupId", "group$id"))
        b = ActivityWaitForBinding.bind(screen.findViewById<View>(R.id.tvTitleStatus).parent as View)
        waitFor("the card") { b.includeCardInfo.tvInfo.text.isNotEmpty() || screen.isFinishing }
    }

    private fun chat() = screen.supportFragmentManager.fragments.filterIsInstance<TUIGroupChatFragment>().single()

    private fun messages(id: String) = V2TIMManager.getMessageManager().getMessages("group_group$id")

    @Test
    fun opensAcceptedOrderInTheChatAndSendsText() {
        open(order("2901", 3))
        assertTrue(b.includeCardInfo.tvInfo.text.startsWith("林平    男"))
        assertEquals("头痛两天", b.includeCardInfo.tvDescribe.text.toString())
        assertEquals("正在咨询中", b.tvTitleStatus.text.toString())
        assertEquals(View.VISIBLE, b.emptyView.visibility)
        b.root.measure(1080, 1920); b.root.layout(0, 0, 1080, 1920)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llWait).visibility)
        val input = chat().chatView.inputView
        input.editText.setText("您好，请描述一下症状")
        input.sendButton.performClick()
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
        assertEquals(3, o.get("status").asInt)
    }

    @Test
    fun endsByItselfWhenTheTimeIsUp() {
        val o = order("2903", 3, end = time(-1))
        open(o)
        waitFor("the automatic end") { screen.isFinishing }
        assertEquals(4, o.get("status").asInt)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun endsByHand() {
        val o = order("2904", 3)
        open(o)
        screen.findViewById<View>(R.id.tvBarRight).performClick()
        waitFor("the end") { screen.isFinishing }
        assertEquals(4, o.get("status").asInt)
    }

    @Test
    fun signedRecipeGoesIntoTheChat() {
        open(order("2905", 3))
        chat().chatView.inputView.rpButton.performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(HomePatientRecipeActivity::class.java.name, asked.intent.component!!.className)
        assertEquals("2905", asked.intent.getStringExtra("orderId"))
        val p = JsonObject().apply {
            addProperty("id", "2995"); addProperty("doctorId", "1001"); addProperty("status", 1)
            addProperty("orderId", "2905"); addProperty("patientName", "林平"); addProperty("diagnosis", "偏头痛")
        }
        server().db().getAsJsonArray("prescriptions").add(p)
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("recipeId", "2995"))
        waitFor("the recipe card") { messages("2905").isNotEmpty() }
        assertTrue(p.get("sent").asBoolean)
        assertTrue(String(messages("2905").single().customElem.data).contains("\"diagnosis\":\"偏头痛\""))
    }

    @Test
    fun withoutTheIMSignInGoesToTheLogin() {
        V2TIMManager.getInstance().logout(null)
        open(order("2906", 3))
        assertTrue(screen.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(app()).nextStartedActivity.component!!.className)
    }
}
