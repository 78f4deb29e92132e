/*
 * Walks the record screens along the paths a signed-in doctor uses to reach them: the main
 * screen's doctor tab, the audit list, a push, the message list and a chat card. Helpers find rows
 * by their text, wait until the resumed list fragment has loaded and laid out rows, and switch
 * ViewPager2 tabs without animation. Assertions compare rows with the server's JSON records and
 * follow each tap to the screen it starts. Pages are recreated to check that the shown tab keeps
 * its rows.
 */
package com.xy51.medical.doctor.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draneria.base.activity.PdfActivity
import com.draneria.common_ui.PictureActivity
import com.draneria.mvp.BaseMVPListFragment
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRecipeMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomRecipeMessageHolder
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.PushActivity
import com.xy51.medical.doctor.home.entity.AuditListEntity
import com.xy51.medical.doctor.home.entity.ConsultationEntity
import com.xy51.medical.doctor.home.view.activity.AuditDetailActivity
import com.xy51.medical.doctor.home.view.activity.AuditPageActivity
import com.xy51.medical.doctor.home.view.activity.ConsultationActivity
import com.xy51.medical.doctor.home.view.activity.RecipeCardInfoActivity
import com.xy51.medical.doctor.home.view.activity.RecordDetailActivity
import com.xy51.medical.doctor.home.view.activity.RecordPageActivity
import com.xy51.medical.doctor.home.view.fragment.AuditListFragment
import com.xy51.medical.doctor.home.view.fragment.ConsultationListFragment
import com.xy51.medical.doctor.home.view.fragment.MeFragment
import com.xy51.medical.doctor.home.view.fragment.RecordListFragment
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.view.activity.MessageActivity
import com.xy51.medical.doctor.start.SplashTest.Companion.nextStarted
import com.xy51.medical.doctor.support.AppTestBase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Prescription records, the audit list, the prescription card and the consultation records, as the app opens them. */
class RecordsTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    /**
     * Live JSON objects from the server data, so editing them changes what the server returns
     * next.
     */
    private fun db(key: String) = server().db().getAsJsonArray(key).map { it.asJsonObject }

    /** Taps [menu] on the doctor's page (the main screen's third tab) and starts the screen it opens. */
    private fun <T : Activity> fromMePage(menu: String): T {
        // Starts the main screen and switches to the doctor's tab. It waits until the profile name
        // is bound, so the fragment's view exists before the menu row is searched, and then starts
        // whatever screen the tap launched.
        val main = start(MainActivity::class.java)
        main.findViewById<View>(com.xy51.medical.doctor.R.id.btnMine).performClick()
        waitFor("the doctor's page") { MainTestSupport.fragment(main, MeFragment::class.java)?.view?.findViewById<TextView>(R.id.tvUserName)?.text == "李医生" }
        tap(MainTestSupport.fragment(main, MeFragment::class.java)!!.requireView(), menu)
        return start(nextStarted())
    }

    /** Clicks the list row under [root] that shows [text]. */
    private fun tap(root: View, text: String) {
        // Depth-first search for the first TextView whose text equals the target, through every
        // nested ViewGroup.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row: View? = null
        // Retried inside waitFor because rows exist only after their data has loaded.
        waitFor("a row showing $text") { row = find(root); row != null }
        // Climbs from the matched text to the RecyclerView's direct child, the item view.
        // performClick on the inner text would run only that text view's own listener, not the
        // row's.
        while (row!!.parent !is RecyclerView) row = row!!.parent as View
        row!!.performClick()
    }

    /** The list page that is showing in [page] and has loaded rows. */
    private inline fun <reified F : BaseMVPListFragment<*, *>> shown(page: FragmentActivity): F {
        var f: F? = null
        waitFor("the ${F::class.java.simpleName} rows") {
            // Advances the main looper by 100 ms on each try so posted fragment and adapter work
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // More than one page fragment can be alive at once; isResumed picks the one on screen.
            f = page.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
            // Ready only when the adapter has data and row 0 has a laid-out view, so later
            // findViewByPosition(0) calls do not return null.
            f?.recyclerView?.let { rows(f!!).isNotEmpty() && it.layoutManager!!.findViewByPosition(0) != null } == true
        }
        return f!!
    }

    private fun rows(f: BaseMVPListFragment<*, *>) = (f.recyclerView.adapter as BaseQuickAdapter<*, *>).data

    /**
     * Passing false jumps straight to the page, so it becomes current without waiting for a scroll
     * animation.
     */
    private fun tab(page: Activity, position: Int) = page.findViewById<ViewPager2>(R.id.vpContent).setCurrentItem(position, false)

    @Test
    fun prescriptionRecordsByStatusOpenTheirDetail() {
        val page = fromMePage<RecordPageActivity>("处方记录")
        assertEquals("处方记录", page.titleName)
        // The first tab lists only pending records (status 1), with 5003 at the top.
        val pending = rows(shown<RecordListFragment>(page)).map { it as AuditListEntity }
        assertEquals("5003", pending.first().id)
        assertTrue(pending.all { it.status == 1 })
        tab(page, 2)
        val rejected = shown<RecordListFragment>(page)
        assertEquals(listOf("5002"), rows(rejected).map { (it as AuditListEntity).id })
        // The rejected record's row holds a 查看 button that opens the detail.
        tap(rejected.requireView(), "查看")
        val detail = start<RecordDetailActivity>(nextStarted())
        waitFor("the prescription") { detail.findViewById<TextView>(R.id.tvDiagnosis).text.isNotEmpty() }
        assertEquals("已驳回", detail.titleName)
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.rvChinaRecipe).adapter!!.itemCount)
        assertEquals("张药师", detail.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("黄芪用量偏大，请调整后重新开具", detail.findViewById<TextView>(R.id.tvReason).text.toString())
        detail.findViewById<View>(R.id.llDzcf).performClick()
        assertEquals(PdfActivity::class.java.name, nextStarted().component!!.className)

        // An unknown id shows the server's failure message as a toast.
        start<RecordDetailActivity>(Intent(app(), RecordDetailActivity::class.java).putExtra("id", "9999").putExtra("status", 1))
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "处方不存在" }
        // rotated: the shown tab keeps its status
        assertEquals(listOf("5002"), rows(shown<RecordListFragment>(recreate(page))).map { (it as AuditListEntity).id })
    }

    @Test
    fun auditListOpensTheDetailAndRefreshesOnItsResult() {
        // Both audits are made pending, so the list holds exactly these two.
        listOf("5101", "5102").forEach { id ->
            db("audits").single { it["id"].asString == id }.run { addProperty("status", 1); addProperty("checkStatus", true) }
        }
        val page = start(AuditPageActivity::class.java)
        assertEquals("审方列表", page.titleName)
        val list = shown<AuditListFragment>(page)
        assertEquals(listOf("5101", "5102"), rows(list).map { (it as AuditListEntity).id })
        // The row's button starts the detail for a result, passing the id and checkStatus true.
        list.recyclerView.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.itemBtn).performClick()
        val asked = shadowOf(page).nextStartedActivityForResult
        assertEquals(AuditDetailActivity::class.java.name, asked.intent.component!!.className)
        assertEquals("5101", asked.intent.getStringExtra("id"))
        assertTrue(asked.intent.getBooleanExtra("checkStatus", false))
        // the detail approved it and closed with RESULT_OK: the list reloads without it
        db("audits").single { it["id"].asString == "5101" }.run { addProperty("status", 2); addProperty("checkStatus", false) }
        // The server record was already moved to approved above. Delivering RESULT_OK as if the
        // detail had approved it makes the list reload, so 5101 drops out.
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, null)
        waitFor("the reloaded list") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rows(list).map { (it as AuditListEntity).id } == listOf("5102")
        }
        // After recreation the page loads again and still lists only 5102.
        assertEquals(listOf("5102"), rows(shown<AuditListFragment>(recreate(page))).map { (it as AuditListEntity).id }) // rotated
    }

    /**
     * Starts the prescription card and waits until its diagnosis is bound.
     */
    private fun card(intent: Intent): RecipeCardInfoActivity {
        val screen = start<RecipeCardInfoActivity>(intent)
        waitFor("the prescription") { screen.findViewById<TextView>(R.id.tvDiagnosis).text.isNotEmpty() }
        return screen
    }

    @Test
    fun prescriptionCardFromAPushAMessageAndTheChat() {
        // A push with this url and iden goes through PushActivity to the card for prescription
        // 5002.
        start<PushActivity>(Intent(app(), PushActivity::class.java).putExtra("url", "mpaas://doctor_cfshjj").putExtra("iden", "5002"))
        val herbal = card(nextStarted())
        // The rejected herbal prescription shows its reason in the status line and a count of 3
        // herbs, and it has no documents section.
        assertEquals("已驳回：黄芪用量偏大，请调整后重新开具", herbal.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertEquals("Rp  共3味药", herbal.findViewById<TextView>(R.id.tvRp).text.toString())
        assertTrue(herbal.findViewById<TextView>(R.id.tvChinaInfo).text.startsWith("代煎　饮片　共7付"))
        assertEquals(View.GONE, herbal.findViewById<View>(R.id.llDocuments).visibility)

        val messages = start(MessageActivity::class.java)
        // Tapping the rejection message opens the card by id and marks the message read on the
        // server (status 1).
        tap(messages.findViewById(R.id.rootRecycler), "处方驳回")
        val fromMessage = nextStarted()
        assertEquals(RecipeCardInfoActivity::class.java.name, fromMessage.component!!.className)
        assertEquals("5002", fromMessage.getStringExtra("id"))
        val message = db("messages").single { it["id"].asString == "3003" }
        waitFor("the message read") { message["status"].asInt == 1 }
        // Sets the message back to unread, as it was seeded.
        message.addProperty("status", 0)

        // the chat's prescription card starts the screen by its action
        val holder = CustomRecipeMessageHolder(FrameLayout(app()))
        holder.layoutVariableViews(CustomRecipeMessageBean().apply { id = "5001" }, 0)
        holder.itemView.findViewById<View>(com.tencent.qcloud.tuikit.tuichat.R.id.rootView).performClick()
        val implicit = nextStarted()
        val target = app().packageManager.resolveActivity(implicit, 0)!!.activityInfo
        val western = card(Intent(implicit).setClassName(target.packageName, target.name))
        assertEquals("审核通过", western.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertEquals(2, western.findViewById<RecyclerView>(R.id.rvRp).adapter!!.itemCount)
        western.findViewById<View>(R.id.tvCheckPdf).performClick()
        // The card's PDF link is the prescription's imgUrl.
        assertEquals(db("prescriptions").single { it["id"].asString == "5001" }["imgUrl"].asString, nextStarted().getStringExtra("url"))
        val documents = western.findViewById<RecyclerView>(R.id.rvDocuments)
        // Waits for the second document's view; its click opens the picture viewer at position 1.
        waitFor("the documents") { documents.layoutManager!!.findViewByPosition(1) != null }
        documents.layoutManager!!.findViewByPosition(1)!!.performClick()
        val pictures = nextStarted()
        assertEquals(PictureActivity::class.java.name, pictures.component!!.className)
        assertEquals(1, pictures.getIntExtra("position", -1))

        // An unknown id shows the server's failure message as a toast.
        start<RecipeCardInfoActivity>(Intent(app(), RecipeCardInfoActivity::class.java).putExtra("id", "9999"))
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "处方不存在" }
    }

    @Test
    fun consultationRecordsByStatus() {
        val page = fromMePage<ConsultationActivity>("问诊记录")
        // Names of doctor 1001's consultations with the given status, in server order, which the
        // list must match exactly.
        fun names(status: Int) = db("consultations").filter { it["doctorId"].asString == "1001" && it["status"].asInt == status }.map { it["name"].asString }
        assertEquals(names(1), rows(shown<ConsultationListFragment>(page)).map { (it as ConsultationEntity).name })
        // Tab 3 lists the finished consultations, those with status 4.
        tab(page, 3)
        val done = shown<ConsultationListFragment>(page)
        assertEquals(names(4), rows(done).map { (it as ConsultationEntity).name })
        val row = done.recyclerView.layoutManager!!.findViewByPosition(0)!!
        assertEquals("已完成", row.findViewById<TextView>(R.id.itemTvStatus).text.toString())
        // Row 0 is consultation 2301, and its time text is the stored date string unchanged.
        assertEquals(db("consultations").first { it["id"].asString == "2301" }["date"].asString, row.findViewById<TextView>(R.id.itemTvTime).text.toString())
        assertEquals(names(4), rows(shown<ConsultationListFragment>(recreate(page))).map { (it as ConsultationEntity).name }) // rotated
    }
}
