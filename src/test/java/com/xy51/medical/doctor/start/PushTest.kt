/*
 * Tests the push service. A received token is stored and binds the device to the doctor's IM id. A
 * received message is posted as a notification, and tapping it starts PushActivity. The tap helper
 * posts the message, checks that exactly one notification was posted, sends its content intent and
 * starts the screen it asked for. Message status and the message list are checked against the
 * server's messages data for doctor 1001.
 */
package com.xy51.medical.doctor.start

import android.app.NotificationManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.alipay.pushsdk.data.MPPushMsg
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.google.gson.JsonObject
import com.mpaas.mps.adapter.api.MPPush
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.PushActivity
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.view.activity.MessageActivity
import com.xy51.medical.doctor.mine.view.adapter.MessageAdapter
import com.xy51.medical.doctor.push.MyPushMsgService
import com.xy51.medical.doctor.start.SplashTest.Companion.nextStarted
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push: token receipt binds the device; a pass-through message becomes a notification whose tap opens its screen. */
class PushTest : AppTestBase() {
    /**
     * A getter, so every access builds and creates a new service instance.
     */
    private val service get() = Robolectric.buildService(MyPushMsgService::class.java).create().get()

    @Before
    fun signIn() = MainTestSupport.signIn()

    /** Shows the message as the push service receives it, then taps its notification: the screen that opens. */
    private fun tap(url: String, params: String): PushActivity {
        // The arguments are title, content, the target url and the JSON params.
        service.onMessageReceive(MPPushMsg("新的问诊", "患者王小明发起了图文问诊。", url, params))
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("新的问诊", shadowOf(notification).contentTitle)
        notification.contentIntent.send()
        // Idling the main looper lets the pending intent's start be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val push = nextStarted()
        assertEquals(PushActivity::class.java.name, push.component!!.className)
        return start(push)
    }

    /**
     * single fails unless exactly one message has this id; the returned object is the server's own
     * data, so changing it changes the seed.
     */
    private fun message(id: String): JsonObject =
        server().db().getAsJsonArray("messages").map { it.asJsonObject }.single { it["id"].asString == id }

    @Test
    fun theTokenBindsTheDeviceToTheDoctorsImId() {
        service.onTokenReceive("push-token-1")
        assertEquals("push-token-1", AndroidSPUtil.pushToken)
        // A successful unbind for doctor1001 and this token is taken as proof that the binding
        // exists.
        waitFor("the device bound to doctor1001") { MPPush.unbind(app(), "doctor1001", "push-token-1").success }
    }

    @Test
    fun aTappedNotificationOpensItsScreenAndTheMessageIsMarkedRead() {
        // The message is first set to unread so that the change to 1 can be seen.
        message("3004").addProperty("status", 0)
        start(MainActivity::class.java)
        // PushActivity finishes after handling the tap.
        assertTrue(tap("mpaas://doctor_wzcs", """{"id":"2001","messageId":"3004"}""").isFinishing)
        waitFor("message 3004 read") { message("3004")["status"].asInt == 1 }
    }

    @Test
    fun aMessageWithoutParamsIsShownAndOpensItsScreen() {
        // Empty params still open the screen, and PushActivity finishes.
        assertTrue(tap("mpaas://doctor_wzcs", "").isFinishing)
    }

    @Test
    fun aMessageWithoutUrlOpensTheMessages() {
        shadowOf(app()).checkActivities(true) // an undeclared screen fails to start, as on a device
        // With no url, the tap leads to the message list instead.
        tap("", """{"id":"","messageId":"3001"}""")
        val messages = nextStarted()
        assertEquals(MessageActivity::class.java.name, messages.component!!.className)
        val list = start<MessageActivity>(messages).findViewById<RecyclerView>(R.id.rootRecycler)
        // The list must hold exactly the seeded messages whose doctorId is 1001.
        val mine = server().db().getAsJsonArray("messages").count { it.asJsonObject["doctorId"].asString == "1001" }
        waitFor("the doctor's messages") { (list.adapter as MessageAdapter).data.size == mine }
    }
}
