/*
 * Tests the chat screen's input extras (quick phrases, calls), its message cards, the medical
 * record of a finished chat, and opening it from the appointment page. Before each test the four
 * database entries the tests change are deep-copied, the doctor signs in, camera and microphone
 * are granted, and the IM user doctor1001 logs in; after each test the copies are put back.
 * order() appends a consultation to the server's live array and returns it, so the fields the
 * server later writes into it can be read from the same object. open() must run before chat(),
 * rows() or b are used, and laidOut() forces the layout that lets pagers and lists create their
 * children.
 */
package com.xy51.medical.doctor.home.patient

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.SlidingTabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lannevan.home_export.service.IMService
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.quickphrases.QuickItemFragment
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.databinding.ActivityWaitForBinding
import com.xy51.medical.doctor.home.patient.view.activity.chat.ChatActivity
import com.xy51.medical.doctor.home.patient.view.activity.chat.IMGlobalCallObserver
import com.xy51.medical.doctor.home.view.activity.RecipeCardInfoActivity
import com.xy51.medical.doctor.home.view.fragment.HomeFragment
import com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis.AppointmentCalendarFragment
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.main.MainTestSupport.fragment
import com.xy51.medical.doctor.main.MainTestSupport.texts
import com.xy51.medical.doctor.support.AppTestBase
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The chat's input (quick phrases, calls), its message cards, the medical record of a finished chat, and how it opens. */
class ChatInputCallsCardsTest : AppTestBase() {
    private lateinit var screen: ChatActivity
    private lateinit var b: ActivityWaitForBinding
    /**
     * Deep copies of the database entries, keyed by name, that restore() puts back.
     */
    private lateinit var saved: Map<String, JsonElement>

    @Before
    fun signIn() {
        // deepCopy keeps the snapshot separate from the live arrays that the tests and the server
        // change.
        saved = listOf("consultations", "prescriptions", "quickPhrases", "groupMembers").associateWith { server().db().get(it).deepCopy() }
        MainTestSupport.signIn()
        // One test revokes the microphone later, so the grant is repeated before every test.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        im("doctor1001")
    }

    @After
    fun restore() = saved.forEach { (key, list) -> server().db().add(key, list) }

    /**
     * Switches the IM user; both callbacks are empty, so a failed login is not reported here.
     */
    private fun im(user: String) = V2TIMManager.getInstance().login(user, "sig", object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) {}
    })

    /** A consultation of doctor 1001 with patient 林平 (group "group[id]"), ending in an hour. */
    private fun order(id: String, status: Int, consultType: Int = 1): JsonObject = JsonObject().apply {
        addProperty("id", id); addProperty("doctorId", "1001"); addProperty("status", status)
        addProperty("name", "林平"); addProperty("sex", "1"); addProperty("birthday", "1990-01-01")
        addProperty("consultType", consultType); addProperty("conditions", "头痛两天"); addProperty("date", "2025-03-01 09:00")
        add("subscribeTime", null); add("subscribeEndTime", null); addProperty("imGroupId", "group$id")
        // The end time is an hour ahead, so no chat in these tests ends by itself while it runs.
        addProperty("endConTime", LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        server().db().getAsJsonArray("consultations").add(this)
    }

    /** Opens the chat with the extras the workbench sends ([status] as given) and waits for the card. */
    private fun open(o: JsonObject, status: Int, hz: Int = 0) {
        val id = o.get("id").asString
        open(Intent(app(), ChatActivity::class.java).putExtra("orderId", id).putExtra("imId", "group$id")
            .putExtra("status", status).putExtra("consultType", o.get("consultType").asInt).putExtra("showHzFlag", hz))
    }

    private fun open(intent: Intent) {
        screen = start(intent)
        // The binding is made over the parent of tvTitleStatus, the layout that holds the title,
        // the cards and the buttons.
        b = ActivityWaitForBinding.bind(screen.findViewById<View>(R.id.tvTitleStatus).parent as View)
        // A screen that closes itself, such as one without the microphone, also ends the wait, so
        // the test does not hang on a card that never shows.
        waitFor("the card") { b.includeCardInfo.tvInfo.text.isNotEmpty() || screen.isFinishing }
    }

    /** Lays the screen out (pages, list rows) at the screen's size, so pagers scroll in step, and returns it. */
    private fun laidOut(): View = screen.window.decorView.apply {
        val (w, h) = resources.displayMetrics.run { widthPixels to heightPixels }
        // An exact spec at the display size forces full measurement, so pagers and recyclers
        // create their pages and rows.
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
    }

    /**
     * single() fails when there is no group chat fragment or more than one.
     */
    private fun chat() = screen.supportFragmentManager.fragments.filterIsInstance<TUIGroupChatFragment>().single()

    /** The texts of each message row of the chat, laid out. */
    private fun rows(): List<List<String>> {
        // The layout runs first so the message rows exist before they are read.
        laidOut()
        val list = chat().chatView.messageList
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    @Test
    fun quickPhrasesOfTheServerGoIntoTheInput() {
        open(order("2801", 3), 3)
        val input = chat().chatView.inputView
        input.phraseButton.performClick()
        // The tab strip is read again on each call because reloading the groups rebuilds it.
        val tabs = { chat().chatView.panel.findViewById<SlidingTabLayout>(R.id.tlTitle).getChildAt(0) as LinearLayout }
        waitFor("the groups") { tabs().childCount == 3 }
        assertEquals(listOf("问候", "用药", "复诊"), (0 until 3).map { (tabs().getChildAt(it) as TextView).text.toString() })
        // the newest page of a group (each load of the groups makes new pages)
        val page = { cid: String -> screen.supportFragmentManager.fragments.filterIsInstance<QuickItemFragment>().lastOrNull { it.arguments?.getString("id") == cid && it.view != null } }
        // Each poll lays the screen out so the pager creates the page's view and its list before
        // the check.
        waitFor("the greetings") { laidOut(); page("6001")?.requireView()?.findViewById<RecyclerView>(R.id.quickList)?.adapter?.itemCount == 2 }
        laidOut()
        // Child 1 is the second greeting, whose text the input must then hold.
        val phrase = page("6001")!!.requireView().findViewById<RecyclerView>(R.id.quickList).getChildAt(1).findViewById<TextView>(R.id.tvItem)
        phrase.performClick()
        assertEquals("请问症状持续多久了？", input.editText.text.toString())
        // Picking a phrase also closes the panel.
        assertEquals(View.GONE, chat().chatView.panel.visibility)

        // a phrase added to the shown group; an empty one is refused by the dialog
        input.phraseButton.performClick()
        waitFor("the groups again") { tabs().childCount == 3 }
        chat().chatView.panel.findViewById<View>(R.id.tvAdd).performClick()
        waitFor("the add dialog") { screen.supportFragmentManager.findFragmentByTag("AddQuickPhrasesDialog")?.view != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("AddQuickPhrasesDialog")!!.requireView()
        assertEquals("问候", dialog.findViewById<TextView>(R.id.tvGroupName).text.toString())
        // The save with no content is refused by the dialog's toast, and nothing is stored.
        dialog.findViewById<View>(R.id.tvSave).performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.etContent).setText("今天感觉怎么样？")
        dialog.findViewById<View>(R.id.tvSave).performClick()
        val phrases = server().db().getAsJsonArray("quickPhrases")
        // phrases is the server's live array, so polling it sees the append.
        waitFor("the new phrase") { phrases.any { it.asJsonObject.get("content").asString == "今天感觉怎么样？" } }
        // The new phrase is filed under 6001, the group shown when the dialog opened.
        assertEquals("6001", phrases.last().asJsonObject.get("cid").asString)
        // The greetings page goes from 2 phrases to 3 after the reload.
        waitFor("the reloaded greetings") { laidOut(); page("6001")?.requireView()?.findViewById<RecyclerView>(R.id.quickList)?.adapter?.itemCount == 3 }

        // the manage entry leads to the mine quick-phrase screen's route; the chat stays
        chat().chatView.panel.findViewById<View>(R.id.tvEdit).performClick()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun callsReportTheRoomAndReachTheCallObserver() {
        ARouter.getInstance().navigation(IMService::class.java) // the IM provider starts, with the call observer
        // consultType 2 is the type that shows the audio call button but not the video one.
        val o = order("2802", 1, consultType = 2)
        // The two members, doctor and patient, whose role-labelled names the online list must
        // show.
        server().db().getAsJsonObject("groupMembers").add("2802", JsonParser.parseString(
            """[{"memberId":"doctor1001","memberName":"李","memberAvatar":"","memberType":1},
               {"memberId":"u2802","memberName":"林平","memberAvatar":"","memberType":2}]"""))
        open(o, 1)
        assertEquals(View.VISIBLE, b.clOnlineMember.visibility)
        waitFor("the online members") { laidOut(); b.rvOnlineMember.childCount == 2 }
        assertEquals(listOf("李医生", "患者林平"), (0 until 2).map { texts(b.rvOnlineMember.getChildAt(it)).single() })
        b.tvConfirm.performClick()
        // Accepting does not start the consultation yet; tvOther appears and starts it.
        waitFor("not started yet") { b.tvOther.visibility == View.VISIBLE }
        b.tvOther.performClick()
        waitFor("the chat") { b.tvTitleStatus.text == "正在咨询中" }
        val input = chat().chatView.inputView
        assertEquals(View.VISIBLE, input.audioButton.visibility)
        assertEquals(View.GONE, input.videoButton.visibility)
        input.audioButton.performClick()
        // The call reaches IMGlobalCallObserver, whose flag stays set until the hangup.
        waitFor("the call") { IMGlobalCallObserver.getCallBegin() }
        // The server writes the call's room into the order object as a number, which is read back
        // here.
        waitFor("the room report") { o.get("roomId")?.asString?.toIntOrNull() != null }
        TUICallEngine.createInstance(app()).hangup()
        waitFor("the end of the call") { !IMGlobalCallObserver.getCallBegin() }

        // a joint consultation places no calls and writes no prescription; without the microphone the chat closes
        open(order("2803", 3, consultType = 3), 3, hz = 1)
        chat().chatView.inputView.let { listOf(it.audioButton, it.videoButton, it.rpButton) }.forEach { assertEquals(View.GONE, it.visibility) }
        shadowOf(app()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // With the microphone denied, the chat closes on opening; the open wait accepts that
        // because the screen is finishing.
        open(order("2804", 3, consultType = 3), 3)
        assertTrue(screen.isFinishing)
        assertEquals("请到设置中打开麦克风权限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cardsShowThePrescriptionStatusAndTheEvaluation() {
        open(order("2805", 3), 3)
        server().db().getAsJsonArray("prescriptions").add(JsonObject().apply {
            addProperty("id", "2895"); addProperty("doctorId", "1001"); addProperty("status", 2)
            addProperty("orderId", "2805"); addProperty("patientName", "林平"); addProperty("diagnosis", "偏头痛")
        })
        chat().chatView.inputView.rpButton.performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        // Delivers the recipe screen's result by hand, naming prescription 2895, which was stored
        // with status 2.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("recipeId", "2895"))
        // 审核通过 (not the card's default 待审核) shows once the first status reply is in, so it cannot cross the next
        waitFor("the prescription card") { rows().singleOrNull()?.contains("审核通过") == true }
        assertTrue(rows().single().containsAll(listOf("doctor1001", "电子处方", "林平", "偏头痛")))

        // the patient rates the consultation; the prescription is rejected meanwhile
        server().db().getAsJsonArray("prescriptions").last().asJsonObject.addProperty("status", 3)
        // Logs in as the patient to send the evaluation into the group, then returns to the
        // doctor.
        im("u2805")
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(
            """{"businessID":"visits evaluation result","id":"e1","star":5,"content":"很耐心","relateId":"2805","type":3}""".toByteArray()),
            null, "group2805", object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {}
                override fun onSuccess(t: V2TIMMessage?) {}
                override fun onError(code: Int, desc: String?) {}
            })
        im("doctor1001")
        // Two rows are expected: the prescription card first, now showing the rejected status,
        // then the evaluation card.
        waitFor("the evaluation and the new status") { rows().size == 2 && rows()[0].contains("已驳回") }
        assertEquals(listOf("u2805", "非常满意", "查看评价"), rows()[1])

        // the card opens the prescription's detail screen
        chat().chatView.messageList.getChildAt(0).findViewById<View>(R.id.rootView).performClick()
        val detail = shadowOf(app()).nextStartedActivity
        assertEquals("2895", detail.getStringExtra("id"))
        // The started intent is resolved through the package manager to check which screen it
        // opens.
        assertEquals(RecipeCardInfoActivity::class.java.name, app().packageManager.resolveActivity(detail, 0)!!.activityInfo.name)
    }

    @Test
    fun finishedChatAsksForTheMedicalRecord() {
        val o = order("2806", 4)
        // Status 4 is a finished consultation: the record card shows and the input is hidden.
        open(o, 4)
        assertEquals("问诊已结束", b.tvTitleStatus.text.toString())
        assertEquals(View.VISIBLE, b.includeEMRInfo.llEmrInfo.visibility)
        assertEquals(View.GONE, chat().chatView.inputView.visibility)

        // back from the signing page without signing: still no record; then signed: the card goes
        repeat(2) { signed ->
            b.includeEMRInfo.btnEmr.performClick()
            // peek leaves the intent in place, and the next line takes it.
            waitFor("the signing page") { shadowOf(screen).peekNextStartedActivityForResult() != null }
            val page = shadowOf(screen).nextStartedActivityForResult.intent
            // Reading responseCode is what sends the POST, which signs the record on the test
            // server.
            if (signed == 1) (URL(page.getStringExtra("url")).openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode
            shadowOf(screen).receiveResult(page, Activity.RESULT_OK, Intent())
            if (signed == 0) waitFor("the card again") { chat().chatView.inputView.visibility == View.GONE }
        }
        waitFor("the record") { b.includeEMRInfo.llEmrInfo.visibility == View.GONE }
        // The server writes the record's download url into the order object when signing succeeds.
        assertTrue(o.get("downloadUrl").asString.endsWith("/hospital/doctor/med/pdf/MR2806"))
    }

    @Test
    fun opensFromTheAppointmentPageWithItsGroupChat() {
        val main = start(MainActivity::class.java)
        waitFor("the workbench") { fragment(main, HomeFragment::class.java) != null }
        val home = fragment(main, HomeFragment::class.java)!!.requireView()
        (home.findViewById<SlidingTabLayout>(R.id.tlTitle).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val page = { fragment(main, HomeFragment::class.java)!!.childFragmentManager.fragments.filterIsInstance<AppointmentCalendarFragment>().firstOrNull { it.view != null } }
        waitFor("the appointments") { page() != null }
        val days = page()!!.requireView().findViewById<RecyclerView>(R.id.calendarRecycler)
        waitFor("tomorrow") { days.layoutManager!!.findViewByPosition(1) != null }
        MainTestSupport.requestsDone() // the days load twice, each time with today chosen
        // Position 1 of the day strip is the day after today.
        days.layoutManager!!.findViewByPosition(1)!!.performClick()
        val list = page()!!.requireView().findViewById<RecyclerView>(R.id.rootRecycler)
        waitFor("the first appointment") { list.layoutManager!!.findViewByPosition(0)?.findViewById<View>(R.id.receivePatients) != null }
        list.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.receivePatients).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor("the chat") { shadowOf(app()).peekNextStartedActivity() != null }
        val asked = shadowOf(app()).nextStartedActivity
        // The started intent names the group of consultation 2101, and the chat is then opened
        // from that same intent.
        assertEquals("group2101", asked.getStringExtra("imGroupId"))
        open(asked)
        assertEquals("正在咨询中", b.tvTitleStatus.text.toString())
        val input = chat().chatView.inputView
        assertEquals(View.VISIBLE, input.videoButton.visibility)
        input.editText.setText("您好，视频问诊马上开始")
        input.sendButton.performClick()
        // The single row shows the sender's id and the text, which proves the message went to that
        // group.
        waitFor("the message in its group") { rows().singleOrNull()?.single() == "doctor1001：您好，视频问诊马上开始" }
    }
}
