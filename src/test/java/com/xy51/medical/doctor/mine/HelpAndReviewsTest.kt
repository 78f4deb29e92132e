/*
 * Drives the doctor's page under Robolectric against the shared test server. Each test signs in,
 * opens the page and taps menu entries by their label. Where a test needs the opened screen, it
 * builds it from the intent that started returns. The help test checks that opening an entry
 * raises its read counter by exactly one. The reviews test pages the list, answers one review and
 * puts the review back in finally. The last test only checks where each route leads.
 */
package com.xy51.medical.doctor.mine

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport.db
import com.xy51.medical.doctor.mine.MineTestSupport.rows
import com.xy51.medical.doctor.mine.MineTestSupport.started
import com.xy51.medical.doctor.mine.MineTestSupport.tapMenu
import com.xy51.medical.doctor.mine.MineTestSupport.text
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.mine.view.activity.AboutActivity
import com.xy51.medical.doctor.mine.view.activity.CommentsActivity
import com.xy51.medical.doctor.support.AppTestBase
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** 帮助中心 and 我的评价, from the doctor's page. */
class HelpAndReviewsTest : AppTestBase() {

    @Test
    fun helpCentreListsTheEntriesAndOpensOne() {
        MainTestSupport.signIn()
        val (_, me) = MineTestSupport.doctorsPage()
        tapMenu(me, "帮助中心")
        // started waits for the intent the menu tap sent, skipping unrelated launches; start then
        // builds the screen from it, because the launch itself is not run.
        val a = start<AboutActivity>(started(AboutActivity::class.java))
        // rows waits until the recycler has at least one row; only the first entry is checked.
        val entry = rows(a.findViewById(R.id.rootRecycler), 1)[0]
        assertEquals(listOf("如何开具处方"), MainTestSupport.texts(entry))
        // The counter is read before the tap, so the later wait can require exactly one more read
        // whatever earlier tests left in the shared db.
        val reads = db.getAsJsonArray("know")[0].asJsonObject["readCount"].asInt
        entry.performClick()
        // The entry's text arrives asynchronously, so the dialog is awaited rather than read right
        // after the click.
        waitFor("the entry's text") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(MainTestSupport.texts(dialog.view).contains("如何开具处方"))
        // The body is the dialog's custom view, a TextView, and only a fragment of its text is
        // looked for.
        assertTrue("开处方" in (dialog.getCustomView() as TextView).text.toString())
        waitFor("one more read") { db.getAsJsonArray("know")[0].asJsonObject["readCount"].asInt == reads + 1 }
    }

    @Test
    fun reviewsArePagedAndOneIsAnswered() {
        MainTestSupport.signIn()
        // The review is taken from the db before the try, so finally can reset it even if a step
        // fails; it is the db's own object, so later waits see the server's writes to it.
        val review = db.getAsJsonArray("comments").map { it.asJsonObject }.first { it["id"].asString == "6001" }
        try {
            val (_, me) = MineTestSupport.doctorsPage()
            tapMenu(me, "我的评价")
            val c = start<CommentsActivity>(started(CommentsActivity::class.java))
            val list = c.findViewById<RecyclerView>(R.id.rootRecycler)
            // 11 reviews in all with a first page of 10 leaves exactly one for the next page.
            waitFor("the count") { c.text(R.id.tvCount) == "共11条评价" }
            waitFor("the first page") { list.adapter!!.itemCount == 10 }
            // the list's pull-up (no footer view is set in the app, so the layout's own gesture cannot be played here)
            c.onLoadMore(c.findViewById<SmartRefreshLayout>(R.id.rootRefresh))
            waitFor("the second page") { list.adapter!!.itemCount >= 11 }

            val first = rows(list, 1)[0]
            // take(2) compares only the name and the star line, ignoring the rest of the row.
            assertEquals(listOf("王小明", "★★★★★"), MainTestSupport.texts(first).take(2))
            first.findViewById<View>(R.id.itemBtnReply).performClick()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            // With nothing typed yet, the positive button must only raise the toast.
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            assertEquals("请输入回复内容", toast())
            (dialog.getCustomView() as EditText).setText("谢谢您的认可")
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            // reply starts as JsonNull, and finally puts that back, so a non-null value means the
            // server stored the answer.
            waitFor("the reply stored") { !review["reply"].isJsonNull }
            assertEquals("谢谢您的认可", review["reply"].asString)
            waitFor("the reply shown") { MainTestSupport.texts(list.getChildAt(0)).contains("医生回复：谢谢您的认可") }
            // An answered review hides its reply button.
            assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.itemBtnReply).visibility)
        } finally {
            // Other tests share the server, so the reply is cleared to leave review 6001
            // unanswered.
            review.add("reply", com.google.gson.JsonNull.INSTANCE)
        }
    }

    @Test
    fun theDoctorsPageOpensTheMineScreensByTheirRoutes() {
        MainTestSupport.signIn()
        val (_, me) = MineTestSupport.doctorsPage()
        // Pairs of menu label and the simple class name of the screen it must open, resolved by
        // name in the loop.
        val routes = listOf(
            "问诊服务" to "DiagnosisServiceActivity", "我的收入" to "IncomeActivity", "快捷用语" to "QuickActivity",
            "我的认证" to "AuthActivity", "账号设置" to "SettingActivity", "帮助中心" to "AboutActivity", "我的评价" to "CommentsActivity"
        )
        for ((label, screen) in routes) {
            tapMenu(me, label)
            // Class.forName fails on a wrong name; started then waits for that screen, skipping
            // other launches.
            started(Class.forName("com.xy51.medical.doctor.mine.view.activity.$screen"))
        }
        // The message button and the status text are not menu rows, so they are clicked by view
        // id.
        me.findViewById<View>(R.id.btnMessage).performClick()
        started(com.xy51.medical.doctor.mine.view.activity.MessageActivity::class.java)
        me.findViewById<View>(R.id.tvAuth).performClick() // certified: the authentication status
        started(com.xy51.medical.doctor.mine.view.activity.AuthActivity::class.java)
    }
}
