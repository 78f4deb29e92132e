/*
 * Tests the 快捷用语 screens against the shared test server's quickCates and quickPhrases. The helpers
 * do what Robolectric leaves undone. laidOut measures and lays out a screen and advances the main
 * looper, page finds the pager's current fragment by its tag, and phrases, row and drag retry
 * until rows are laid out. Tests reach screens from the doctor's page or through ARouter, run
 * child screens inside forResult, and check both the shown rows and what the db holds. Two tests
 * empty quickCates to check the refusal when there is no category.
 */
package com.xy51.medical.doctor.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draneria.base.entity.UserInfoEntity
import com.draneria.base.utils.SPUtil
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.main.MainTestSupport.texts
import com.xy51.medical.doctor.mine.MineTestSupport.db
import com.xy51.medical.doctor.mine.MineTestSupport.forResult
import com.xy51.medical.doctor.mine.MineTestSupport.started
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.mine.entity.QuickListEntity
import com.xy51.medical.doctor.mine.MineTestSupport.click
import com.xy51.medical.doctor.mine.MineTestSupport.rows
import com.xy51.medical.doctor.mine.MineTestSupport.text
import com.xy51.medical.doctor.mine.MineTestSupport.type
import com.xy51.medical.doctor.mine.view.activity.EditQuickActivityActivity
import com.xy51.medical.doctor.mine.view.activity.QuickActivity
import com.xy51.medical.doctor.mine.view.activity.QuickAddActivity
import com.xy51.medical.doctor.mine.view.activity.QuickEditGroupActivity
import com.xy51.medical.doctor.mine.view.activity.QuickManageActivity
import com.xy51.medical.doctor.mine.view.activity.QuickSelectGroupActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.android.arouter.launcher.ARouter
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** 快捷用语 from the doctor's page: browse, pick, write, manage phrases and categories. */
class QuickPhrasesTest : AppTestBase() {

    /**
     * Every test here starts signed in.
     */
    @Before
    fun signIn() = MainTestSupport.signIn()

    /** Lays [a] out at the screen's size (the pager's scrolling is kept in step) and runs what is due within [ms] (the pages' delayed refreshes). */
    private fun laidOut(a: Activity, ms: Long = 0) {
        // Views get no size on their own; measuring the decor view exactly at the display size
        // lets the ViewPager2 and the recyclers create their pages and rows.
        val (w, h) = a.resources.displayMetrics.run { widthPixels to heightPixels }
        a.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            layout(0, 0, w, h)
        }
        // idleFor advances the paused main looper by ms and runs posted work due within it; 0 runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** The shown page's fragment of the screen's category pager. */
    private fun page(a: FragmentActivity): Fragment? {
        val vp = a.findViewById<ViewPager2>(R.id.vpContent)
        // No adapter or no items yet means there is no page.
        val adapter = vp.adapter ?: return null
        if (adapter.itemCount == 0) return null
        // FragmentStateAdapter tags each page fragment with f followed by its item id; a fragment
        // without a view is not treated as shown.
        return a.supportFragmentManager.findFragmentByTag("f" + adapter.getItemId(vp.currentItem))?.takeIf { it.view != null }
    }

    /** The phrases the shown page lists, once it lists [n]. */
    private fun phrases(a: FragmentActivity, n: Int): List<QuickListEntity> {
        var data: List<QuickListEntity> = emptyList()
        // Each try lays out, runs 600 ms of delayed work, then reads the shown page's adapter
        // data; a missing page or adapter counts as empty, so n = 0 is met by an empty page.
        waitFor("$n phrases") {
            laidOut(a, 600)
            @Suppress("UNCHECKED_CAST")
            data = (page(a)?.view?.findViewById<RecyclerView>(R.id.rootRecycler)?.adapter as? BaseQuickAdapter<QuickListEntity, *>)?.data ?: emptyList()
            data.size == n
        }
        return data
    }

    /**
     * The tab layout's first child holds one view per tab, so its child count is the number of
     * categories shown.
     */
    private fun tabs(a: Activity): ViewGroup = (a.findViewById<ViewGroup>(R.id.tlTitle)).getChildAt(0) as ViewGroup

    private fun quickScreen(): QuickActivity {
        val (_, me) = MineTestSupport.doctorsPage()
        MineTestSupport.tapMenu(me, "快捷用语")
        return start(started(QuickActivity::class.java))
    }

    /** 管理 on the phrases screen, once both list the three categories. */
    private fun manageScreen(): QuickManageActivity {
        val q = quickScreen()
        // Manage is tapped only after the phrases screen shows its three tabs.
        waitFor("the category tabs") { tabs(q).childCount == 3 }
        q.click(R.id.tvManager)
        val m = start<QuickManageActivity>(started(QuickManageActivity::class.java))
        waitFor("the category tabs") { tabs(m).childCount == 3 }
        return m
    }

    @Test
    fun phrasesShowByCategoryAndOneIsPickedForThePrescription() {
        val q = quickScreen()
        waitFor("the category tabs") { tabs(q).childCount == 3 }
        // The tabs follow the stored category order.
        assertEquals(listOf("问候", "用药", "复诊"), texts(tabs(q)))
        assertEquals(View.VISIBLE, q.findViewById<View>(R.id.llMenu).visibility)
        // The first tab is shown first, with two phrases.
        assertEquals(listOf("7001", "7002"), phrases(q, 2).map { it.id })
        tabs(q).getChildAt(1).performClick()
        assertEquals("7003", phrases(q, 1).single().id)
        // recreate rebuilds the activity as a rotation would; the second tab must still be
        // selected.
        assertEquals("7003", phrases(recreate(q), 1).single().id) // rotated: the tab keeps its category

        // the prescribing screen picks a phrase: no menu, the tapped text goes into 主诉
        SPUtil.userInfoEntity = UserInfoEntity(id = "1001", medicinerType = 1)
        // The prescribing screen reads this profile, a doctor 1001 with medicinerType 1.
        val card = ChatCardInfoEntity(null, null, "1988-09-09", "咳嗽三天", "1001", null, null, null, "4001", "林平", null, 1, null, null, "u2101", null)
        val recipe = start<HomePatientRecipeActivity>(Intent(app(), HomePatientRecipeActivity::class.java)
            .putExtras(HomePatientRecipeActivity.getParams(card, "2101", "u2101", "4001")))
        recipe.findViewById<View>(R.id.tvAppealMore).performClick()
        // Started for a result by the prescribing screen, the phrases screen shows no menu.
        forResult<QuickActivity>(recipe) { pick ->
            assertEquals(View.GONE, pick.findViewById<View>(R.id.llMenu).visibility)
            phrases(pick, 2)
            laidOut(pick)
            // Row 1 is the second greeting phrase; its content area is the tap that returns the
            // text.
            val rows = page(pick)!!.requireView().findViewById<RecyclerView>(R.id.rootRecycler)
            rows.getChildAt(1).findViewById<View>(R.id.clContent).performClick()
        }
        // The picked text fills the 主诉 field once the result is received.
        assertEquals("请问症状持续多久了？", recipe.findViewById<android.widget.TextView>(R.id.editAppeal).text.toString())

        // a doctor without categories cannot add
        db.getAsJsonArray("quickCates").asList().clear()
        val empty = start<QuickActivity>(Intent(app(), QuickActivity::class.java))
        MainTestSupport.requestsDone() // the empty categories are in
        empty.findViewById<View>(R.id.tvAdd).performClick()
        assertEquals("请选择分组", toast())
    }

    /**
     * Looks a phrase up in db by id, or null once it is deleted; cate does the same for a category
     * by name.
     */
    private fun phrase(id: String) = db.getAsJsonArray("quickPhrases").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
    private fun cate(name: String) = db.getAsJsonArray("quickCates").map { it.asJsonObject }.firstOrNull { it["name"].asString == name }

    /** The shown page's list, laid out. */
    private fun pageList(a: FragmentActivity): RecyclerView {
        // Lays the screen out first, so the page's fragment has a view.
        laidOut(a)
        return page(a)!!.requireView().findViewById(R.id.rootRecycler)
    }

    /** Drags row [from] onto row [to] of the list [rv] gives (asked again until both rows are laid out) as its touch helper reports a drag. */
    private fun drag(rv: () -> RecyclerView?, from: Int, to: Int) {
        var list: RecyclerView? = null
        // rv is called on every try because a page change can swap the list; both view holders
        // must exist before the drag.
        waitFor("rows $from and $to laid out") {
            list = rv()
            list?.let { it.findViewHolderForAdapterPosition(from) != null && it.findViewHolderForAdapterPosition(to) != null } == true
        }
        val l = list!!
        // The draggable module's callback is driven directly, in the order ItemTouchHelper calls
        // it: select for drag, move from onto to, then clear, which ends the drag.
        val cb = (l.adapter as BaseQuickAdapter<*, *>).draggableModule.itemTouchHelperCallback
        val a = l.findViewHolderForAdapterPosition(from)!!
        cb.onSelectedChanged(a, ItemTouchHelper.ACTION_STATE_DRAG)
        // The last three arguments are the drop coordinates, which are not used here.
        cb.onMoved(l, a, from, l.findViewHolderForAdapterPosition(to)!!, to, 0, 0)
        cb.clearView(l, a)
    }

    /** Answers the latest confirm dialog with [button]. */
    private fun confirm(button: WhichButton, message: String) {
        // Several dialogs may have been shown; the last one still showing is the one just asked.
        val d = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last { it.isShowing }
        assertTrue(message in texts(d.view))
        d.getActionButton(button).performClick()
    }

    /** The dialog fragment [tag] of [fm], once shown. */
    private fun dialog(fm: androidx.fragment.app.FragmentManager, tag: String): View {
        waitFor("the dialog $tag") { fm.findFragmentByTag(tag)?.view != null }
        return fm.findFragmentByTag(tag)!!.requireView()
    }

    /**
     * Null-safe, so a row without the id gives null instead of failing.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /** The laid-out row of [rv] that shows [title]. */
    private fun row(rv: RecyclerView, title: String): View {
        var r: View? = null
        waitFor("the row $title") {
            // Each try lays the screen out, since new rows are attached only after a layout pass.
            laidOut(rv.context as Activity)
            r = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { title in texts(it) }
            r != null
        }
        return r!!
    }

    @Test
    fun aWrittenPhraseJoinsTheShownCategory() {
        val q = quickScreen()
        waitFor("the category tabs") { tabs(q).childCount == 3 }
        // The third tab, 复诊, starts empty, which phrases(q, 0) confirms before adding.
        tabs(q).getChildAt(2).performClick()
        phrases(q, 0)
        q.click(R.id.tvAdd)
        forResult<EditQuickActivityActivity>(q) { e ->
            assertEquals("添加快捷用语", e.text(R.id.tvBarTitle))
            e.click(R.id.tvBarRight)
            assertEquals("请输入快捷用语", toast())
            e.type(R.id.etContent, "请按时复诊，带上检查结果。")
            e.click(R.id.tvBarRight)
        }
        // The new phrase shows on the page that was open when 添加 was tapped.
        assertEquals("请按时复诊，带上检查结果。", phrases(q, 1).single().content)
        // Its cid is 6003, the id of the category that was shown.
        assertEquals("6003", db.getAsJsonArray("quickPhrases").last().asJsonObject["cid"].asString)
    }

    @Test
    fun phrasesAreEditedMovedReorderedAndDeleted() {
        val m = manageScreen()
        phrases(m, 2)
        val greetings = pageList(m)
        assertEquals(View.INVISIBLE, greetings.getChildAt(0).findViewById<View>(R.id.itemIvEdit).visibility) // a default phrase
        greetings.getChildAt(1).findViewById<View>(R.id.itemIvEdit).performClick()
        // The edit dialog belongs to the page fragment's child fragment manager, not to the
        // activity's.
        val edit = dialog(page(m)!!.childFragmentManager, "AddQuickPhrasesDialog")
        assertEquals("问候", edit.text(R.id.tvGroupName))
        edit.findViewById<TextView>(R.id.etContent).text = ""
        edit.findViewById<View>(R.id.tvSave).performClick()
        assertEquals("请输入内容", toast())
        edit.findViewById<TextView>(R.id.etContent).text = "症状持续几天了？"
        edit.findViewById<View>(R.id.iv_back).performClick() // unsaved text: asked first
        // NEGATIVE declines leaving, so the dialog stays open with the typed text.
        confirm(WhichButton.NEGATIVE, "当前编辑的内容未保存，确定退出？")
        edit.findViewById<View>(R.id.tvGroupName).performClick()
        // Row 1 of the category picker is 用药, which the dialog then shows.
        forResult<QuickSelectGroupActivity>(m) { s -> rows(s.findViewById(R.id.rootRecycler), 3)[1].performClick() }
        assertEquals("用药", edit.text(R.id.tvGroupName))
        edit.findViewById<View>(R.id.tvSave).performClick()
        // Saving moves 7002 to category 6002 and stores the new text.
        waitFor("the phrase moved") { phrase("7002")!!["cid"].asString == "6002" }
        assertEquals("症状持续几天了？", phrase("7002")!!["content"].asString)
        // The greeting page now holds only 7001.
        assertEquals(listOf("7001"), phrases(m, 1).map { it.id })

        // 用药 now ends with it; dragged to the top, the order is stored and read back
        tabs(m).getChildAt(1).performClick()
        assertEquals(listOf("7003", "7002"), phrases(m, 2).map { it.id })
        // The list is fetched again on each try after 50 ms of delayed work, since the pager may
        // rebuild the page.
        drag({ laidOut(m, 50); page(m)?.view?.findViewById(R.id.rootRecycler) }, 1, 0)
        // The sort values are stored from 1 upward in the new order.
        waitFor("the order stored") { phrase("7002")!!["sort"].asInt == 1 && phrase("7003")!!["sort"].asInt == 2 }
        assertEquals(listOf("7002", "7003"), phrases(m, 2).map { it.id })

        // deleting asks first
        row(pageList(m), "请按处方用药，饭后服用，服药期间忌辛辣、生冷食物，如有不适及时就医或在线咨询。").findViewById<View>(R.id.itemIvDelete).performClick()
        // POSITIVE confirms the delete.
        confirm(WhichButton.POSITIVE, "删除后不可恢复，确认删除该快捷用语？")
        waitFor("the phrase deleted") { phrase("7003") == null }
        assertEquals(listOf("7002"), phrases(m, 1).map { it.id })
        assertEquals(listOf("7002"), phrases(recreate(m), 1).map { it.id }) // rotated
    }

    @Test
    fun categoriesAreAddedRenamedDeletedAndReordered() {
        val m = manageScreen()
        // The categories screen is started for a result but kept open without forResult, because
        // the test keeps checking m while it is on top.
        m.click(R.id.editGroup)
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("the categories screen") { shadowOf(m).nextStartedActivityForResult.also { asked = it } != null }
        val g = start<QuickEditGroupActivity>(asked!!.intent)
        val list = g.findViewById<RecyclerView>(R.id.rootRecycler)
        // The list has one more row than there are categories, so only the first three rows are
        // compared.
        assertEquals(listOf("问候", "用药", "复诊"), rows(list, 3).take(3).map { it.text(R.id.itemTvTitle) })
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.itemIvDelete).visibility) // the default one

        // 1-12 characters
        for ((name, refusal) in listOf("   " to "请输入分组名称", "一二三四五六七八九十一二三" to "分组名称不能超过12个字符", "随访" to null)) {
            // Each name goes through a fresh add dialog: blank spaces and 13 characters are
            // refused with their toasts, 随访 is saved, and the dialog is gone after each try.
            g.click(R.id.tvAddGroup)
            val add = dialog(g.supportFragmentManager, "add")
            add.findViewById<TextView>(R.id.etGroupName).text = name
            add.findViewById<View>(R.id.tvConfirm).performClick()
            if (refusal != null) assertEquals(refusal, toast())
            waitFor("the add dialog closed") { g.supportFragmentManager.findFragmentByTag("add") == null }
        }
        waitFor("the category added") { cate("随访") != null }
        // The db now holds four categories, and the manage screen behind shows a fourth tab.
        assertEquals(4, db.getAsJsonArray("quickCates").size())
        waitFor("the manage screen's tabs") { tabs(m).childCount == 4 }
        // Renaming 随访: 13 characters are refused, then 随访提醒 is saved.
        for (name in listOf("一二三四五六七八九十一二三", "随访提醒")) {
            row(list, "随访").findViewById<View>(R.id.itemIvEdit).performClick()
            val edit = dialog(g.supportFragmentManager, "edit")
            edit.findViewById<TextView>(R.id.etGroupName).text = name
            edit.findViewById<View>(R.id.tvConfirm).performClick()
            if (name.length > 12) assertEquals("分组名称不能超过12个字符", toast())
            waitFor("the edit dialog closed") { g.supportFragmentManager.findFragmentByTag("edit") == null }
        }
        // The wait needs both the stored name and the success toast.
        waitFor("the category renamed") { cate("随访提醒") != null && toast() == "操作成功" }

        // deleting asks first; a category gone meanwhile is reported
        val answered = ShadowToast.shownToastCount() // the reply (it toasts) is handled before the next delete is asked
        row(list, "复诊").findViewById<View>(R.id.itemIvDelete).performClick()
        confirm(WhichButton.POSITIVE, "删除后不可恢复，确定要删除该数据？")
        // A rising toast count shows the delete's reply was handled before the next delete starts.
        waitFor("the category deleted") { cate("复诊") == null && ShadowToast.shownToastCount() > answered }
        // Three categories remain, plus the extra row.
        waitFor("three rows") { laidOut(g); list.adapter!!.itemCount == 3 + 1 }
        // 用药 is removed from db behind the screen, so its delete must fail with 分类不存在.
        db.getAsJsonArray("quickCates").remove(cate("用药"))
        row(list, "用药").findViewById<View>(R.id.itemIvDelete).performClick()
        confirm(WhichButton.POSITIVE, "删除后不可恢复，确定要删除该数据？")
        waitFor("the failure") { toast() == "分类不存在" }

        // dragged to the top, the order is stored and read back
        g.onRefresh(g.findViewById(R.id.rootRefresh))
        // After the refresh only 问候 and 随访提醒 remain, plus the extra row.
        waitFor("two rows") { laidOut(g); list.adapter!!.itemCount == 2 + 1 }
        // Row 1, 随访提醒, is dragged above 问候.
        drag({ laidOut(g, 50); list }, 1, 0)
        waitFor("the order stored") { cate("随访提醒")!!["sort"].asInt == 1 && cate("问候")!!["sort"].asInt == 2 }
        waitFor("the order read back") { laidOut(g); rows(list, 2).take(2).map { it.text(R.id.itemTvTitle) } == listOf("随访提醒", "问候") }
    }

    @Test
    fun theChatsRoutePicksOrAddsACategory() {
        // This QuickActivity serves only as the parent that receives the picker's result.
        val parent = start(QuickActivity::class.java)
        // Navigates the route with request code 9 and the current group 用药, id 6002.
        ARouter.getInstance().build("/mine/quickSelectGroupActivity").withString("groupName", "用药").withString("groupID", "6002")
            .navigation(parent, 9)
        var picked: Intent? = null
        forResult<QuickSelectGroupActivity>(parent) { s ->
            val list = s.findViewById<RecyclerView>(R.id.rootRecycler)
            // Whether each category row shows its mark, leaving out the extra last row; only the
            // group passed in, 用药, is marked.
            val marked = { rows(list, 3).take(list.adapter!!.itemCount - 1).map { it.findViewById<View>(R.id.ivImage).visibility == View.VISIBLE } }
            assertEquals(listOf(false, true, false), marked())
            // An empty name and a 13-character name get the same toast, and the dialog stays open,
            // so the test cancels it; 随访 closes it by saving.
            for (name in listOf("", "一二三四五六七八九十一二三", "随访")) {
                s.click(R.id.tvBarRight)
                val add = dialog(s.supportFragmentManager, "UpdateGroupDialog")
                add.findViewById<TextView>(R.id.etGroupName).text = name
                add.findViewById<View>(R.id.tvConfirm).performClick()
                if (name != "随访") assertEquals("请输入1-12个字符", toast())
                add.findViewById<View>(R.id.tvCancel).takeIf { name != "随访" }?.performClick()
                waitFor("the dialog closed") { s.supportFragmentManager.findFragmentByTag("UpdateGroupDialog") == null }
            }
            // The result intent is read right after the tap, before forResult waits for the
            // finish.
            row(list, "随访").performClick()
            picked = shadowOf(s).resultIntent
        }
        assertEquals("随访", picked!!.getStringExtra("groupName"))
        // The returned id must be the one the server gave the new category.
        assertEquals(cate("随访")!!["id"].asString, picked!!.getStringExtra("groupID"))
    }

    @Test
    fun theAddScreenAddsToTheCategoryPicked() {
        // Navigating without a context starts from the application, where started finds the
        // launch.
        ARouter.getInstance().build("/mine/quickAddActivity").navigation()
        val a = start<QuickAddActivity>(started(QuickAddActivity::class.java))
        // With no group passed in, the first category is preselected.
        waitFor("the first category") { a.text(R.id.tvGroup) == "问候" }
        a.click(R.id.tvBarRight)
        assertEquals("请输入快捷用语", toast())
        a.click(R.id.tvGroup)
        // Row 2 is 复诊, whose id 6003 the stored phrase carries.
        forResult<QuickSelectGroupActivity>(a) { s -> rows(s.findViewById(R.id.rootRecycler), 3)[2].performClick() }
        assertEquals("复诊", a.text(R.id.tvGroup))
        a.type(R.id.etContent, "一周后复诊")
        a.click(R.id.tvBarRight)
        // A successful save finishes the screen with RESULT_OK.
        waitFor("the phrase added") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val added = db.getAsJsonArray("quickPhrases").last().asJsonObject
        assertEquals(listOf("6003", "一周后复诊"), listOf(added["cid"].asString, added["content"].asString))

        // With no categories the save is refused, even though text is given.
        db.getAsJsonArray("quickCates").asList().clear()
        val none = start<QuickAddActivity>(Intent(app(), QuickAddActivity::class.java))
        MainTestSupport.requestsDone()
        none.type(R.id.etContent, "一周后复诊")
        none.click(R.id.tvBarRight)
        assertEquals("请选择分组", toast())
    }
}
