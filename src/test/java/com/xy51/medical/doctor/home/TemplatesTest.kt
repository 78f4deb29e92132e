/*
 * Covers the doctor's prescription template screens against the server's templates and
 * systemTemplates arrays. These are the list with its western and herbal tabs, paging, refresh and
 * delete; the editor opened to view, edit or add; and the system library, whose picked entries are
 * copied into the doctor's own templates. Helpers wait for a resumed list fragment whose rows meet
 * a condition, tap a row or a child view after scrolling it into place, and pass a result from a
 * screen started for a result back to its caller. Several steps change server data partway through
 * to reach cases the screens alone cannot produce.
 */
package com.xy51.medical.doctor.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draneria.mvp.BaseMVPListFragment
import com.google.gson.JsonObject
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.model.DrugsSkuPresDoctorHerbalListVo
import com.xy51.medical.doctor.home.view.activity.TemplateAddActivity
import com.xy51.medical.doctor.home.view.activity.TemplateLibActivity
import com.xy51.medical.doctor.home.view.activity.TemplateListActivity
import com.xy51.medical.doctor.home.view.activity.TemplateListFragment
import com.xy51.medical.doctor.home.view.activity.TemplateListFragmentNew
import com.xy51.medical.doctor.home.view.fragment.ChineseTemplateLibFragment
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport
import com.xy51.medical.doctor.start.SplashTest.Companion.nextStarted
import com.xy51.medical.doctor.support.AppTestBase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The doctor's prescription templates: the list by kind, the editor opened from it, and the system's library. */
class TemplatesTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    /**
     * Doctor 1001's templates, read again on each call so edits and deletions show at once.
     */
    private fun templates() = server().db().getAsJsonArray("templates").map { it.asJsonObject }.filter { it["doctorId"].asString == "1001" }

    /**
     * Null when the template is gone, which the delete checks rely on.
     */
    private fun template(id: String) = templates().firstOrNull { it["id"].asString == id }

    private fun data(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data

    private fun rows(f: BaseMVPListFragment<*, *>) = data(f.recyclerView).map { it as TemplateListEntity }

    /** The resumed list of [cls] in [page], once its rows satisfy [done]. */
    private fun <F : BaseMVPListFragment<*, *>> shown(page: FragmentActivity, cls: Class<F>, done: (List<TemplateListEntity>) -> Boolean): F {
        var f: F? = null
        waitFor("the ${cls.simpleName} rows") {
            // Both tabs' fragments can be alive at once; isResumed picks the one on screen.
            f = page.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isResumed }
            f != null && done(rows(f!!))
        }
        return f!!
    }

    /** Taps row [pos] of [list], or the view [child] in it. */
    private fun tap(list: RecyclerView, pos: Int, child: Int? = null) {
        // Scrolls first because an off-screen row has no view holder, then waits until the holder
        // is bound.
        list.scrollToPosition(pos)
        waitFor("row $pos") { list.findViewHolderForAdapterPosition(pos) != null }
        val row = list.findViewHolderForAdapterPosition(pos)!!.itemView
        (if (child == null) row else row.findViewById(child)).performClick()
        // Runs the work the click posted, such as showing a dialog or starting a screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the latest toast, which is an older one if this click showed none.
     */
    private fun click(a: Activity, id: Int): String? {
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The drugs that row [pos] of [list] shows in its nested list, once the list is laid out again. */
    private fun drugsShown(list: RecyclerView, pos: Int): Int? {
        // Advances the looper so the list can bind again. The result is null while the row is not
        // laid out and 0 when the template has no drugs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return list.findViewHolderForAdapterPosition(pos)?.itemView?.findViewById<RecyclerView>(R.id.itemListInfo)?.adapter?.itemCount
    }

    private fun dialog(): MaterialDialog {
        // Waits for a showing MaterialDialog, because the confirmation appears after the click's
        // posted work.
        waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /** The screen [from] started for a result: its intent and the screen. */
    private fun <T : Activity> asked(from: Activity): Pair<Intent, T> {
        // Takes the intent the caller passed to startActivityForResult and starts it, keeping the
        // intent for the later answer.
        val intent = shadowOf(from).nextStartedActivityForResult.intent
        return intent to start(intent)
    }

    private fun answer(from: Activity, asked: Pair<Intent, Activity>) {
        // Checks that the started screen ended with RESULT_OK, then hands its own result intent
        // back to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(asked.second).resultCode)
        shadowOf(from).receiveResult(asked.first, Activity.RESULT_OK, shadowOf(asked.second).resultIntent)
    }

    private fun route(path: String, page: Int = 0): Activity {
        // Navigates by ARouter path with a page extra that picks the opening tab, then starts the
        // intent that produced.
        ARouter.getInstance().build(path).withInt("page", page).navigation()
        return start(nextStarted())
    }

    @Test
    fun listsPagesAndDeletesTheDoctorsTemplatesByKind() {
        val sample = template("6002")!!
        // Nine copies of template 6002 get ids 6101 to 6109 and names 常用1 to 常用9. The first page
        // then shows 10 rows, and loading more adds an 11th.
        for (i in 1..9) server().db().getAsJsonArray("templates").add(sample.deepCopy().apply {
            addProperty("id", "${6100 + i}")
            addProperty("name", "常用$i")
        })
        val (_, me) = MineTestSupport.doctorsPage()
        MineTestSupport.tapMenu(me, "处方模板")
        val page = start<TemplateListActivity>(nextStarted())
        assertEquals("处方模板", page.titleName)
        val west = shown(page, TemplateListFragment::class.java) { it.size == 10 }
        // The last copy added, 常用9, heads the list.
        assertEquals("常用9", rows(west).first().name)
        MainTestSupport.requestsDone() // the fragment asks for page 1 twice (obtainData, onResume): both replies are in
        west.onLoadMore(west.rootRefresh)
        waitFor("the second page") { rows(west).size == 11 }
        assertEquals("上感常用", rows(west).last().name)
        // a template that has lost its drugs shows none when its row is bound again
        template("6109")!!.remove("info")
        // Refresh reloads page 1 and binds row 0 again, now 6109 without info. Its nested list
        // must show 0 drugs rather than keep the drugs bound before.
        west.onRefresh(west.rootRefresh)
        waitFor("the first row without drugs") { rows(west).size == 10 && drugsShown(west.recyclerView, 0) == 0 }

        page.findViewById<ViewPager2>(R.id.vpContent).setCurrentItem(1, false)
        val herbal = shown(page, TemplateListFragmentNew::class.java) { it.isNotEmpty() }
        assertEquals(listOf("补气养血"), rows(herbal).map { it.name })
        MainTestSupport.requestsDone() // page 1's two replies are in
        template("6003")!!.remove("info")
        herbal.onRefresh(herbal.rootRefresh)
        waitFor("the row without herbs") { drugsShown(herbal.recyclerView, 0) == 0 }
        // The first delete is cancelled with the negative button and the template stays; the
        // second is confirmed and the template leaves both the list and the server.
        tap(herbal.recyclerView, 0, R.id.itemBtnDelete)
        dialog().getActionButton(WhichButton.NEGATIVE).performClick()
        assertTrue(template("6003") != null)
        tap(herbal.recyclerView, 0, R.id.itemBtnDelete)
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        waitFor("the list without it") { rows(herbal).isEmpty() }
        assertEquals(null, template("6003"))

        // a template the server no longer holds stays listed until the list is loaded again
        page.findViewById<ViewPager2>(R.id.vpContent).setCurrentItem(0, false)
        shown(page, TemplateListFragment::class.java) { it.size == 10 }
        // Removed on the server only. The delete then fails, and row 0 keeps showing 常用9 because
        // nothing reloads the list.
        server().db().getAsJsonArray("templates").remove(template("6109"))
        tap(west.recyclerView, 0, R.id.itemBtnDelete)
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        waitFor("the failure") { ShadowDialog.getLatestDialog().let { it !is MaterialDialog && !it.isShowing } }
        assertEquals("常用9", rows(west).first().name)
    }

    @Test
    fun viewsEditsAndAddsTemplatesFromTheList() {
        // Page 1 opens the herbal tab directly.
        val page = route("/home/templateListActivity", 1) as TemplateListActivity
        val herbal = shown(page, TemplateListFragmentNew::class.java) { it.size == 1 }
        // A row tap opens the editor read-only: the name field is disabled and save is hidden.
        tap(herbal.recyclerView, 0)
        val (_, view) = asked<TemplateAddActivity>(page)
        val drugs = { a: Activity -> data(a.findViewById(R.id.rvDrug)).map { (it as TemplateListEntity.Info).name } }
        waitFor("the template") { drugs(view).size == 2 }
        assertEquals(listOf("处方模板详情", "补气养血", "气血两虚证"), listOf(view.titleName, text(view, R.id.etName), text(view, R.id.tvDiagnosis)))
        assertFalse(view.findViewById<View>(R.id.etName).isEnabled)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btnSave).visibility)

        // edit: renamed, one herb taken off
        tap(herbal.recyclerView, 0, R.id.itemBtnEditDosage)
        val edit = asked<TemplateAddActivity>(page)
        waitFor("the template to edit") { drugs(edit.second).size == 2 }
        // A name of one space is refused with the name prompt, so whitespace alone counts as no
        // name.
        edit.second.findViewById<EditText>(R.id.etName).setText(" ")
        assertEquals("请输入模板名称", click(edit.second, R.id.btnSave))
        edit.second.findViewById<EditText>(R.id.etName).setText("补气养血加减")
        // Tapping herb row 1 takes it off, so the saved template holds one herb.
        tap(edit.second.findViewById(R.id.rvDrug), 1)
        edit.second.findViewById<View>(R.id.btnSave).performClick()
        waitFor("the change saved") { edit.second.isFinishing }
        assertEquals("补气养血加减", template("6003")!!["name"].asString)
        assertEquals(1, template("6003")!!.getAsJsonArray("info").size())
        // Returning RESULT_OK to the list makes it reload and show the new name.
        answer(page, edit)
        waitFor("the list again") { rows(herbal).firstOrNull()?.name == "补气养血加减" }

        // a template deleted meanwhile cannot be saved
        tap(herbal.recyclerView, 0, R.id.itemBtnEditDosage)
        val gone = asked<TemplateAddActivity>(page).second
        waitFor("the template to edit") { drugs(gone).size == 1 }
        // Deleted on the server after the editor loaded. Save shows the server's refusal and the
        // editor stays open.
        server().db().getAsJsonArray("templates").remove(template("6003"))
        gone.findViewById<View>(R.id.btnSave).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "模板不存在" }
        assertFalse(gone.isFinishing)

        // add: name, diagnosis and herbs, each asked for in turn
        herbal.requireView().findViewById<View>(R.id.btnAddTemplate).performClick()
        val add = asked<TemplateAddActivity>(page)
        val a = add.second
        assertEquals("新增处方模板", a.titleName)
        // Save checks fields in order (name, then diagnosis, then herbs), and each toast names the
        // first one missing.
        assertEquals("请输入模板名称", click(a, R.id.btnSave))
        a.findViewById<EditText>(R.id.etName).setText("甘草汤")
        assertEquals("请选择临床诊断", click(a, R.id.btnSave))
        a.findViewById<View>(R.id.tvDiagnosis).performClick()
        val zd = asked<Activity>(a)
        // The diagnosis picker shows three categories, the first with ten diseases. Category 2
        // shows three, and its row 1 is picked.
        waitFor("the categories and the first one's diseases") {
            data(zd.second.findViewById(R.id.rvCate)).size == 3 && data(zd.second.findViewById(R.id.rootRecycler)).size == 10
        }
        tap(zd.second.findViewById(R.id.rvCate), 2)
        waitFor("中医病证") { data(zd.second.findViewById(R.id.rootRecycler)).size == 3 }
        tap(zd.second.findViewById(R.id.rootRecycler), 1)
        zd.second.findViewById<View>(R.id.btnConfirm).performClick()
        answer(a, zd)
        assertEquals("请添加药材", click(a, R.id.btnSave))
        a.findViewById<View>(R.id.tvAddDrug).performClick()
        val herbs = asked<Activity>(a)
        val catalogue = herbs.second.findViewById<RecyclerView>(R.id.rootRecycler)
        waitFor("the herbs") { data(catalogue).size == 7 }
        // 甘草 is found by name in the seven-item catalogue, and picking it adds one chosen row.
        tap(catalogue, data(catalogue).indexOfFirst { (it as DrugsSkuPresDoctorHerbalListVo).name == "甘草" })
        waitFor("甘草 picked") { data(herbs.second.findViewById(R.id.rvChosen)).size == 1 }
        herbs.second.findViewById<View>(R.id.btnConfirm).performClick()
        answer(a, herbs)
        a.findViewById<View>(R.id.btnSave).performClick()
        waitFor("the template added") { a.isFinishing }
        val added: JsonObject = templates().single { it["name"].asString == "甘草汤" }
        // The saved template carries licenseType 2, the picked diagnosis with its code, and the
        // single herb.
        assertEquals(listOf("2", "脾胃虚弱证", "Z02", "甘草"), listOf(added["licenseType"].asString, added["diagnosis"].asString,
            added["diagnosisCode"].asString, added.getAsJsonArray("info")[0].asJsonObject["name"].asString))
        answer(page, add)
        waitFor("the list with it") { rows(herbal).map { it.name } == listOf("甘草汤") }
    }

    @Test
    fun addsSystemTemplatesToTheDoctorsOwn() {
        val lib = route("/home/templateLibActivity")
        val list = lib.findViewById<RecyclerView>(R.id.rootRecycler)
        val names = { data(list).map { (it as TemplateListEntity).name } }
        // The library lists the three system herbal templates.
        waitFor("the system's herbal templates") { names() == listOf("化痰止咳方", "清热解毒方", "当归补血汤") }
        // Adding with nothing selected is refused.
        assertEquals("请选择模板", click(lib, R.id.btnAdd))
        MainTestSupport.requestsDone()
        // System template 9003 loses its herbs on the server. Refreshing binds row 0 again with an
        // empty nested list.
        server().db().getAsJsonArray("systemTemplates").map { it.asJsonObject }.first { it["id"].asString == "9003" }.remove("info")
        (lib as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ChineseTemplateLibFragment>().single().run { onRefresh(rootRefresh) }
        waitFor("the first row without herbs") { drugsShown(list, 0) == 0 }

        // a row opens the template to read
        tap(list, 2)
        val view = start<TemplateAddActivity>(nextStarted())
        waitFor("the template") { text(view, R.id.etName) == "当归补血汤" }
        assertEquals(2, data(view.findViewById(R.id.rvDrug)).size)

        // Each tap toggles a row's selection. Row 1, tapped twice, ends unselected, so rows 0 and
        // 2 are added, and their sysIds are 9003 and 9001.
        tap(list, 0, R.id.itemBtnEditDosage)
        tap(list, 1, R.id.itemBtnEditDosage)
        tap(list, 1, R.id.itemBtnEditDosage)
        tap(list, 2, R.id.itemBtnEditDosage)
        assertEquals(listOf("已选择", "选择", "已选择"), (0..2).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.itemBtnEditDosage).text.toString()
        })
        lib.findViewById<View>(R.id.btnAdd).performClick()
        waitFor("the templates added") { lib.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(lib).resultCode)
        // Copies keep their system template's id in sysId.
        assertEquals(listOf("9001", "9003"), templates().filter { it.has("sysId") }.map { it["sysId"].asString }.sorted())

        // they are the doctor's now; one already held cannot be added again
        val page = route("/home/templateListActivity", 1) as TemplateListActivity
        // The herbal list now holds the doctor's own template plus the two copies.
        shown(page, TemplateListFragmentNew::class.java) { it.map { t -> t.name }.toSet() == setOf("补气养血", "化痰止咳方", "当归补血汤") }
        val again = route("/home/templateLibActivity")
        val rows = again.findViewById<RecyclerView>(R.id.rootRecycler)
        waitFor("the system's templates") { data(rows).size == 3 }
        // Row 0's template is already among the doctor's own, so adding it again is refused with a
        // toast naming it, and the library stays open.
        tap(rows, 0, R.id.itemBtnEditDosage)
        again.findViewById<View>(R.id.btnAdd).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "模板“化痰止咳方”已在我的模板中" }
        assertFalse(again.isFinishing)
    }
}
