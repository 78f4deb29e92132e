/*
 * Drives each picker the prescribing screen opens, end to end under Robolectric: diagnoses,
 * western drugs with their doses, herbs, templates and shops. Each test calls open() to start
 * HomePatientRecipeActivity for an order. It then clicks a control and wraps the activity that
 * click started for a result in Asked. It works that screen, hands its result intent back, and
 * checks the rows, texts and tags the prescribing screen then shows. Lists are read through their
 * BaseQuickAdapter data, and the template test also checks the server's JSON database.
 */
package com.xy51.medical.doctor.home.patient

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draneria.base.entity.UserInfoEntity
import com.draneria.base.utils.SPUtil
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.model.DrugsSkuPresDoctorHerbalListVo
import com.xy51.medical.doctor.home.patient.view.activity.AddDrugsChineseActivity
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.xy51.medical.doctor.home.patient.view.activity.SelectZdActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xy51.medical.doctor.home.view.activity.SelectShopActivity
import com.xy51.medical.doctor.home.view.activity.TemplateAddActivity
import com.xy51.medical.doctor.home.view.popup.CalendarPopup
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The screens the prescribing screen opens to pick with: diagnoses, drugs and doses, herbs, templates and shops. */
class RecipePickersTest : AppTestBase() {
    /**
     * Set by open(); every helper that reads the prescribing screen needs open() to have run
     * first, or the lateinit read throws.
     */
    private lateinit var screen: HomePatientRecipeActivity

    @Before
    fun signIn() = MainTestSupport.signIn()

    /**
     * The card and the extras reuse the order id with a "u" prefix, so open("2001") gives "u2001"
     * for both.
     */
    private fun open(orderId: String, medicinerType: Int = 1) {
        SPUtil.userInfoEntity = UserInfoEntity(id = "1001", name = "李医生", medicinerType = medicinerType)
        val card = ChatCardInfoEntity(null, null, "1988-09-09", "咳嗽三天", "1001", null, null, null, "4001",
            "王小明", null, 1, null, null, "u$orderId", null)
        screen = start(HomePatientRecipeActivity::class.java, Intent(app(), HomePatientRecipeActivity::class.java)
            .putExtras(HomePatientRecipeActivity.getParams(card, orderId, "u$orderId", "4001")))
        MainTestSupport.requestsDone()
        // Only for medicinerType 2: clicks the second child of the title group. The herbal tests
        // rely on this click, and the cast assumes tlTitle is a ViewGroup with at least two
        // children.
        if (medicinerType == 2) (screen.findViewById<View>(R.id.tlTitle) as android.view.ViewGroup).getChildAt(1).performClick()
    }

    /** The screen [from] asked for (by a click), started with the intent it was given. */
    private inner class Asked<T : Activity>(val from: Activity) {
        /**
         * Popping the next started-for-result intent means an Asked must be built right after the
         * click that started its screen. Each Asked consumes one intent, and with none pending,
         * reading .intent throws.
         */
        val intent: Intent = shadowOf(from).nextStartedActivityForResult.intent
        /**
         * A fresh instance is started from that intent, so the picked screen sees exactly the
         * extras its caller put in.
         */
        val screen: T = start(intent)

        /** Hands the screen's own result back to [from]. */
        fun answer() {
            // Fails unless the screen called setResult with RESULT_OK before its result is passed
            // on.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            answer(shadowOf(screen).resultIntent)
        }

        /**
         * Delivers to onActivityResult of [from] under the original intent. Tests call it directly
         * when they build the result data themselves rather than working the screen.
         */
        fun answer(data: Intent?) = shadowOf(from).receiveResult(intent, Activity.RESULT_OK, data)
    }

    /**
     * Clicks the view [id] and captures whatever activity that click started for a result.
     */
    private fun <T : Activity> ask(from: Activity, id: Int): Asked<T> {
        from.findViewById<View>(id).performClick()
        return Asked(from)
    }

    private fun list(a: Activity, id: Int = R.id.rootRecycler) = a.findViewById<RecyclerView>(id)

    /**
     * The cast assumes every list read this way uses a BaseQuickAdapter; any other adapter throws
     * ClassCastException.
     */
    private fun data(a: Activity, id: Int = R.id.rootRecycler) = (list(a, id).adapter as BaseQuickAdapter<*, *>).data

    /** Taps row [pos] of the list [id] of [a], or the view [child] in it. */
    private fun tap(a: Activity, id: Int, pos: Int, child: Int? = null) {
        val rv = list(a, id)
        // A row has a view holder only once it is laid out, so the list scrolls first and then
        // waits. A position of -1, from an indexOfFirst that found nothing, never gets a holder,
        // and the wait fails.
        rv.scrollToPosition(pos)
        waitFor("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        (if (child == null) row else row.findViewById(child)).performClick()
        // Runs the work the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun search(a: Activity, text: String) {
        // Firing IME_ACTION_SEARCH reaches the screen's editor-action listener the way the
        // keyboard's search key would.
        a.findViewById<EditText>(R.id.etSearch).apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun toast(a: Activity, id: Int): String {
        a.findViewById<View>(id).performClick()
        // Idling first lets a toast posted by the click become the latest one read back.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** Opens the popup ([name], a field of [a]) of [field] and picks its first entry. */
    private fun pick(a: Activity, field: Int, name: String) {
        a.findViewById<View>(field).performClick()
        // Reads the backing field Kotlin generates for a `by lazy` property, for example
        // "frequencyPopup$delegate" for frequencyPopup. The popup itself is then reached through
        // Lazy.value and cast to CalendarPopup.
        val popup = a.javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(a) as Lazy<*>
        val rows = (popup.value as CalendarPopup).contentView.findViewById<RecyclerView>(R.id.rvPopup)
        // The popup's rows are filled after the click, so the first child exists only once they
        // have been bound.
        waitFor("the rows of $name") { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
    }

    /**
     * rvRp holds the western drug rows as TemplateListEntity.Info; herbs() reads the herbal rows
     * of rvDrug.
     */
    private fun rp() = (list(screen, R.id.rvRp).adapter as BaseQuickAdapter<*, *>).data.map { it as TemplateListEntity.Info }

    private fun herbs() = data(screen, R.id.rvDrug).map { it as HerbalDetailEntity }

    @Test
    fun choosesDiagnosesByCategoryPageAndName() {
        open("2001")
        val zd = ask<SelectZdActivity>(screen, R.id.editDiagnosis)
        // The first category opens with a page of 10 diseases; loading more below adds one to
        // reach 11.
        waitFor("the first category's first page") { data(zd.screen).size == 10 }
        assertEquals(listOf("呼吸系统疾病", "消化系统疾病", "中医病证"), data(zd.screen, R.id.rvCate).map { (it as com.xy51.medical.doctor.home.entity.IdAndNameEntity).name })
        // Confirming with nothing selected only shows the toast; the screen keeps running.
        assertEquals("请选择诊断", toast(zd.screen, R.id.btnConfirm))
        zd.screen.onLoadMore(zd.screen.findViewById<SmartRefreshLayout>(R.id.rootRefresh)!!)
        waitFor("the second page") { data(zd.screen).size == 11 }

        tap(zd.screen, R.id.rootRecycler, 0)
        tap(zd.screen, R.id.rvCate, 2)
        waitFor("the 中医病证 diseases") { data(zd.screen).size == 3 }
        tap(zd.screen, R.id.rootRecycler, 0)
        // Selections persist across categories: one from the first and one from the third give 2
        // rows in rvSelect.
        assertEquals(2, data(zd.screen, R.id.rvSelect).size)
        // Removes the first selection, so the final pair is the third category's disease followed
        // by the searched one.
        tap(zd.screen, R.id.rvSelect, 0, R.id.iv_delete)
        tap(zd.screen, R.id.rvCate, 0)
        waitFor("the first category again") { data(zd.screen).size == 10 }
        search(zd.screen, "支气管")
        waitFor("the search") { data(zd.screen).map { (it as com.xy51.medical.doctor.home.entity.IdAndNameEntity).name!! }.let { n -> n.size == 3 && n.all { "支气管" in it } } }
        tap(zd.screen, R.id.rootRecycler, 0)
        zd.screen.findViewById<View>(R.id.btnConfirm).performClick()
        zd.answer()
        // Names are joined by a comma in the text, while their codes, joined by "|", go in the
        // tag_view_content_id tag.
        assertEquals("气血两虚证,急性支气管炎", text(screen, R.id.editDiagnosis))
        assertEquals("Z01|J20.9", screen.findViewById<View>(R.id.editDiagnosis).getTag(R.id.tag_view_content_id))

        // opened again, it shows what was chosen
        val again = ask<Activity>(screen, R.id.editDiagnosis)
        assertEquals(2, data(again.screen, R.id.rvSelect).size)
    }

    @Test
    fun addsAWesternDrugWithItsDoseAndEditsTheDose() {
        open("2002")
        val drugs = ask<Activity>(screen, R.id.tvAddRp)
        // The order opened with medicinerType 1 asks the drug list for medicineType 1.
        assertEquals(1, drugs.intent.getIntExtra("medicineType", 0))
        waitFor("the drugs of the order's kind") { data(drugs.screen).size == 6 }
        waitFor("the categories") { data(drugs.screen, R.id.rvCate).size == 3 }
        tap(drugs.screen, R.id.rvCate, 1)
        waitFor("呼吸系统用药") { data(drugs.screen).size == 2 }
        search(drugs.screen, "氨溴")
        waitFor("the search") { data(drugs.screen).size == 1 }
        tap(drugs.screen, R.id.rootRecycler, 0)

        // the drug's usual usage, to check and change
        waitFor("the dose screen") { shadowOf(drugs.screen).peekNextStartedActivityForResult() != null }
        val dose = Asked<Activity>(drugs.screen)
        assertEquals("氨溴索口服液 100ml", text(dose.screen, R.id.tvName))
        // The drug's default usage is prefilled into each field: total, frequency, dosage, unit,
        // usage and days.
        assertEquals(listOf("1", "每日三次", "10", "ml", "口服", "7"),
            listOf(R.id.etTotal, R.id.tvFrequency, R.id.etDosage, R.id.etDosageUnit, R.id.tvUsage, R.id.etDays).map { text(dose.screen, it) })
        dose.screen.findViewById<EditText>(R.id.etDays).setText("")
        // An empty day count blocks saving with this toast.
        assertEquals("请输入用药天数", toast(dose.screen, R.id.btnSave))
        dose.screen.findViewById<EditText>(R.id.etDays).setText("5")
        dose.screen.findViewById<EditText>(R.id.etTotal).setText("2")
        // Choosing the first frequency entry replaces 每日三次 with 每日一次, as checked below.
        pick(dose.screen, R.id.tvFrequency, "frequencyPopup")
        dose.screen.findViewById<View>(R.id.btnSave).performClick()
        // Results unwind innermost first: the dose screen answers the drug list, which in turn
        // answers the prescribing screen.
        dose.answer()
        drugs.answer()
        assertEquals("氨溴索口服液", rp().single().name)
        // List equality compares the element types too, so sgDosage must be the Double 10.0, while
        // total and days are Ints.
        assertEquals(listOf(2, 5, 10.0, "每日一次"), rp().single().let { listOf(it.total, it.days, it.sgDosage, it.frequency) })

        // the row's dose, changed from the prescription
        tap(screen, R.id.rvRp, 0, R.id.itemBtnEditDosage)
        val edit = Asked<Activity>(screen)
        assertEquals("2", text(edit.screen, R.id.etTotal))
        edit.screen.findViewById<EditText>(R.id.etTotal).setText("3")
        edit.screen.findViewById<View>(R.id.btnSave).performClick()
        edit.answer()
        assertEquals(3, rp().single().total)
    }

    @Test
    fun addsHerbsAskingAboutClashes() {
        open("2102", medicinerType = 2)
        val add = ask<Activity>(screen, R.id.tvAddRp)
        // With no shop chosen, the herb picker is sent an empty shopId and lists the platform's
        // whole catalogue of 7.
        assertEquals("", add.intent.getStringExtra("shopId"))
        // no shop yet: the platform's catalogue
        waitFor("the catalogue") { data(add.screen).size == 7 }
        // Gives -1 when the name is absent, which tap() cannot reach.
        fun row(name: String) = data(add.screen).indexOfFirst { (it as DrugsSkuPresDoctorHerbalListVo).name == name }
        tap(add.screen, R.id.rootRecycler, row("甘草"))
        waitFor("甘草 picked") { data(add.screen, R.id.rvChosen).size == 1 }
        tap(add.screen, R.id.rootRecycler, row("甘草"))
        // Tapping an herb already chosen only shows this toast; rvChosen still holds 1.
        assertEquals("该药材已添加", ShadowToast.getTextOfLatestToast())
        tap(add.screen, R.id.rootRecycler, row("海藻"))
        waitFor("the clash") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        add.screen.findViewById<View>(R.id.btnConfirm).performClick()
        add.answer()
        assertEquals(listOf("甘草", "海藻"), herbs().map { it.skuName })
        // the herb it clashes with carries the doctor's signature too
        assertEquals(listOf("李医生", "李医生"), herbs().map { it.doctorMutexSignature })
        assertEquals("金额：4.3", text(screen, R.id.tvPrice))

        // a shop's own herbs, by category
        val shop = start<AddDrugsChineseActivity>(Intent(app(), AddDrugsChineseActivity::class.java)
            .putExtra("shopId", "s1").putExtra("shopName", "仁和堂").putParcelableArrayListExtra("drugs", ArrayList(herbs())))
        waitFor("仁和堂's herbs") { data(shop).size == 5 }
        tap(shop, R.id.rvCate, 1)
        waitFor("清热药") { data(shop).map { (it as DrugsSkuPresDoctorHerbalListVo).name } == listOf("金银花") }
        // The herbs passed in as "drugs" do not count as a choice, so confirming still asks for
        // one.
        assertEquals("请选择药材", toast(shop, R.id.btnConfirm))
    }

    @Test
    fun usesAWesternTemplate() {
        open("2003")
        val chooser = ask<Activity>(screen, R.id.tvRecipeTemplate)
        waitFor("the western templates") { data(chooser.screen).any { (it as TemplateListEntity).name == "上感常用" } }
        tap(chooser.screen, R.id.rootRecycler, data(chooser.screen).indexOfFirst { (it as TemplateListEntity).name == "上感常用" })
        // Tapping a template opens TemplateAddActivity in use mode, where the save button reads
        // 使用模板.
        val use = Asked<TemplateAddActivity>(chooser.screen)
        waitFor("the template") { data(use.screen, R.id.rvDrug).size == 2 }
        assertEquals("使用模板", text(use.screen, R.id.btnSave))
        use.screen.findViewById<View>(R.id.btnSave).performClick()
        use.answer()
        chooser.answer()
        assertEquals(listOf("阿莫西林胶囊", "布洛芬缓释胶囊"), rp().map { it.name })
        // Using the template also copies its diagnosis into the prescription.
        assertEquals("急性上呼吸道感染", text(screen, R.id.editDiagnosis))
    }

    @Test
    fun usesAHerbalTemplateAtTheShopChosen() {
        open("2101", medicinerType = 2)
        // The herbal layout has its own tvRecipeTemplate, so the view is looked up inside
        // includeChinese rather than on the whole screen.
        screen.findViewById<android.view.ViewGroup>(R.id.includeChinese).findViewById<View>(R.id.tvRecipeTemplate).performClick()
        val chooser = Asked<Activity>(screen)
        waitFor("the herbal templates") { data(chooser.screen).any { (it as TemplateListEntity).name == "补气养血" } }
        tap(chooser.screen, R.id.rootRecycler, data(chooser.screen).indexOfFirst { (it as TemplateListEntity).name == "补气养血" })
        val use = Asked<Activity>(chooser.screen)
        waitFor("the herbs") { data(use.screen, R.id.rvDrug).size == 2 }
        use.screen.findViewById<View>(R.id.btnSave).performClick()
        use.answer()

        // the shops that sell the herbs, those selling both first
        val shops = Asked<SelectShopActivity>(chooser.screen)
        waitFor("the shops") { data(shops.screen).size == 2 }
        // The shop selling both herbs of the template is listed first.
        assertEquals(listOf("仁和堂", "百草堂"), data(shops.screen).map { (it as com.xy51.medical.doctor.home.model.ShopListEntity).name })
        tap(shops.screen, R.id.rootRecycler, 0)
        shops.answer()
        chooser.answer()
        // The herbs are reloaded for the chosen shop, so their sku ids become that shop's.
        waitFor("the herbs at 仁和堂") { herbs().size == 2 }
        assertEquals(listOf("h101", "h102"), herbs().map { it.skuId })
        assertEquals("金额：9", text(screen, R.id.tvPrice))
        assertEquals("气血两虚证", text(screen, R.id.editDiagnosis))
    }

    @Test
    fun keepsTemplatesFromTheChooser() {
        open("2201")
        val chooser = ask<Activity>(screen, R.id.tvRecipeTemplate)
        waitFor("the western templates") { data(chooser.screen).isNotEmpty() }
        val add = ask<TemplateAddActivity>(chooser.screen, R.id.btnAddTemplate)
        // Saving checks, in order, the name, the clinical diagnosis and then the drugs; each
        // missing part stops the save with its toast.
        assertEquals("请输入模板名称", toast(add.screen, R.id.btnSave))
        add.screen.findViewById<EditText>(R.id.etName).setText("咽炎")
        assertEquals("请选择临床诊断", toast(add.screen, R.id.btnSave))
        // The diagnosis result is supplied by hand as JSON in "select", mapping a category key to
        // a list of name and code objects.
        ask<Activity>(add.screen, R.id.tvDiagnosis).answer(Intent().putExtra("select", """{"c1":[{"name":"慢性咽炎","code":"J31.2"}]}"""))
        assertEquals("请添加药品", toast(add.screen, R.id.btnSave))
        ask<Activity>(add.screen, R.id.tvAddDrug).answer(Intent().putExtra("paramDose", TemplateListEntity.Info(name = "复方甘草片",
            skuName = "复方甘草片 100片", total = 1, totalUnit = "瓶", frequency = "每日三次", usaged = "口服", sgDosage = 2.0,
            sgDosageUnit = "片", days = 5)))
        add.screen.findViewById<View>(R.id.btnSave).performClick()
        // Finishing is how the screen signals that the server accepted the save.
        waitFor("the save") { add.screen.isFinishing }
        add.answer()
        // single() fails unless exactly one stored template has this name.
        val stored = server().db().getAsJsonArray("templates").map { it.asJsonObject }.single { it["name"].asString == "咽炎" }
        assertEquals(listOf(1, "J31.2", "复方甘草片"), listOf(stored["licenseType"].asInt, stored["diagnosisCode"].asString,
            stored.getAsJsonArray("info")[0].asJsonObject["name"].asString))

        // edited: renamed
        waitFor("the new template listed") { data(chooser.screen).any { (it as TemplateListEntity).name == "咽炎" } }
        val at = data(chooser.screen).indexOfFirst { (it as TemplateListEntity).name == "咽炎" }
        tap(chooser.screen, R.id.rootRecycler, at, R.id.itemBtnEditDosage)
        val edit = Asked<TemplateAddActivity>(chooser.screen)
        waitFor("the stored template") { text(edit.screen, R.id.etName) == "咽炎" }
        edit.screen.findViewById<EditText>(R.id.etName).setText("慢性咽炎")
        edit.screen.findViewById<View>(R.id.btnSave).performClick()
        waitFor("the change") { edit.screen.isFinishing }
        // `stored` is the object read from the database before the edit, so this holds only
        // because the rename changes that same JSON object in place.
        assertEquals("慢性咽炎", stored["name"].asString)

        // deleted, after asking
        edit.answer()
        waitFor("the renamed template listed") { data(chooser.screen).any { (it as TemplateListEntity).name == "慢性咽炎" } }
        tap(chooser.screen, R.id.rootRecycler, data(chooser.screen).indexOfFirst { (it as TemplateListEntity).name == "慢性咽炎" }, R.id.itemBtnDelete)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The deletion is awaited by comparing the JSON id elements of the remaining templates.
        waitFor("the deletion") { server().db().getAsJsonArray("templates").none { it.asJsonObject["id"] == stored["id"] } }
        start<TemplateAddActivity>(Intent(app(), TemplateAddActivity::class.java).putExtras(TemplateAddActivity.getParam(stored["id"].asString, 4, 0)))
        // Reopening the deleted id makes the screen's load fail with this toast.
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "模板不存在" }
    }
}
