/*
 * Tests the prescribing screen opened from a chat, driving HomePatientRecipeActivity under
 * Robolectric and reading what it stored in the test server's prescriptions array. Each test opens
 * the screen for one order and answers the pickers it starts (diagnosis, drugs, herbs, templates)
 * by feeding RESULT_OK intents back through the shadow. It then either sends and signs or checks
 * the toast that blocks sending. To sign, the test POSTs to the url of the page the screen starts,
 * then returns RESULT_OK. The screen then shows 发送处方 on its button and finishes with the
 * prescription's id. screen and b are set by open, so every helper must run after it.
 */
package com.xy51.medical.doctor.home.patient

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draneria.base.entity.UserInfoEntity
import com.draneria.base.utils.SPUtil
import com.google.gson.JsonObject
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.databinding.ActivityHomePatientRecipeBinding
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.entity.HerbalDetailEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.patient.view.activity.AddDrugsChineseActivity
import com.xy51.medical.doctor.home.patient.view.activity.AddDrugsListActivity
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.xy51.medical.doctor.home.patient.view.activity.SelectZdActivity
import com.xy51.medical.doctor.home.view.activity.WesternTemplateActivity
import com.xy51.medical.doctor.home.view.popup.CalendarPopup
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.support.AppTestBase
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Writing a prescription from a chat: western, herbal, changing one not signed yet, and the checks before sending. */
class HomePatientRecipeTest : AppTestBase() {
    /**
     * Reassigned when a test opens the screen again, so the helpers always act on the latest
     * instance.
     */
    private lateinit var screen: HomePatientRecipeActivity
    private lateinit var b: ActivityHomePatientRecipeBinding

    @Before
    fun signIn() = MainTestSupport.signIn()

    /** Opens the screen with the extras the chat gives it and waits for the order's prescription lookup. */
    private fun open(orderId: String, name: String, medicinerType: Int = 1) {
        // The herbal test passes medicinerType 2; the others take the default 1.
        SPUtil.userInfoEntity = UserInfoEntity(id = "1001", medicinerType = medicinerType)
        // The user is named u<orderId>, so each order gets its own user; the card's 咳嗽三天 is what
        // the complaint field shows.
        val card = ChatCardInfoEntity(null, null, "1988-09-09", "咳嗽三天", "1001", null, null, null, "4001",
            name, null, 1, null, null, "u$orderId", null)
        screen = start(HomePatientRecipeActivity::class.java, Intent(app(), HomePatientRecipeActivity::class.java)
            .putExtras(HomePatientRecipeActivity.getParams(card, orderId, "u$orderId", "4001")))
        // The binding's root is taken as the parent of btnSend.
        b = ActivityHomePatientRecipeBinding.bind(screen.findViewById<View>(R.id.btnSend).parent as View)
        MainTestSupport.requestsDone()
    }

    /** Clicks [view], which starts [cls] for a result, and answers it with RESULT_OK and [data]. */
    private fun answer(view: View, cls: Class<*>, data: Intent) {
        view.performClick()
        // Consumes the recorded start; if the click started nothing, asked is null and the next
        // line throws.
        val asked = shadowOf(screen).nextStartedActivityForResult
        // Checks that the click opened the expected picker, so a wrong wiring fails here rather
        // than through a confusing result.
        assertEquals(cls.name, asked.intent.component!!.className)
        // The picker never runs; its answer is injected as if it had returned.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data)
    }

    /**
     * The screen shows the names joined by a comma (急性支气管炎,咳嗽) and stores the codes joined by |
     * (J20|R05), as the western test checks.
     */
    private fun diagnose() = answer(b.editDiagnosis, SelectZdActivity::class.java,
        Intent().putExtra("select", """{"1":[{"name":"急性支气管炎","code":"J20"}],"2":[{"name":"咳嗽","code":"R05"}]}"""))

    /**
     * A drug as the western picker returns it; the sending test passes status 1 for a drug that is
     * off sale.
     */
    private fun drug(name: String, status: Int? = null) = TemplateListEntity.Info(name = name, skuName = name, total = 2,
        frequency = "每日三次", usaged = "口服", sgDosage = 1.0, sgDosageUnit = "粒", days = 3, status = status)

    /**
     * Skips prescriptions whose orderId is missing or JSON null; asString would throw on JsonNull.
     */
    private fun prescriptionsOf(orderId: String) = server().db().getAsJsonArray("prescriptions")
        .map { it.asJsonObject }.filter { it.get("orderId")?.takeIf { o -> !o.isJsonNull }?.asString == orderId }

    /** Clicks the send button and reads the toast it shows. */
    private fun sendToast(): String {
        b.btnSend.performClick()
        // Runs what the click posted so the toast exists when read; if the click showed none, an
        // older toast would be returned.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** Sends, signs on the page the screen opens, returns to the screen and waits for the check to report. */
    private fun sendAndSign(): JsonObject {
        b.btnSend.performClick()
        // The signing page starts only after a request, so this waits; peek leaves the start
        // queued for the next line to consume.
        waitFor("the signing page") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val page = shadowOf(screen).nextStartedActivityForResult.intent
        // POSTing to the page's url plays the doctor signing, and 200 confirms the server took it.
        val sign = URL(page.getStringExtra("url")).openConnection() as HttpURLConnection
        sign.requestMethod = "POST"
        assertEquals(200, sign.responseCode)
        // Returning RESULT_OK makes the screen check the signature; once it passes, the button
        // reads 发送处方.
        shadowOf(screen).receiveResult(page, Activity.RESULT_OK, Intent())
        waitFor("the sign check") { b.btnSend.text == "发送处方" }
        assertEquals("签名成功", ShadowToast.getTextOfLatestToast())
        // The second click sends, and the screen finishes with RESULT_OK and the prescription's id
        // as recipeId.
        b.btnSend.performClick()
        val recipeId = shadowOf(screen).resultIntent.getStringExtra("recipeId")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // single fails unless exactly one stored prescription has that id.
        return server().db().getAsJsonArray("prescriptions").map { it.asJsonObject }.single { it.get("id").asString == recipeId }
    }

    @Test
    fun issuesAndSignsAWesternPrescription() {
        open("2201", "郑伟")
        assertEquals("咳嗽三天", b.editAppeal.text.toString())
        diagnose()
        assertEquals("急性支气管炎,咳嗽", b.editDiagnosis.text.toString())
        // Both tvAddRp and the western section's tvAddDrug open the drug list; each answer adds
        // one row.
        answer(b.tvAddRp, AddDrugsListActivity::class.java, Intent().putExtra("paramDose", drug("阿莫西林胶囊")))
        answer(b.includeWest.tvAddDrug, AddDrugsListActivity::class.java, Intent().putExtra("paramDose", drug("氨溴索口服液")))
        assertEquals(2, b.includeWest.rvRp.adapter!!.itemCount)
        b.editAdvice.setText("多喝水")

        val p = sendAndSign()
        // Signed prescriptions are stored with status 1; the reopening test shows an unsigned one
        // at 0.
        assertEquals(1, p.get("status").asInt)
        assertEquals("J20|R05", p.get("diagnosisCode").asString)
        assertEquals("多喝水", p.get("doctorAdvice").asString)
        assertEquals(listOf("阿莫西林胶囊", "氨溴索口服液"), p.getAsJsonArray("child").map { it.asJsonObject.get("name").asString })
    }

    @Test
    fun issuesAHerbalPrescriptionRepricedForTheTemplateShop() {
        open("2103", "吴敏", medicinerType = 2)
        // The tab at index 1 switches the screen to herbal, which turns the add button into 添加药材.
        b.tlTitle.getChildAt(1).performClick()
        assertEquals("添加药材", b.tvAddRp.text.toString())
        // a herbal template: its herbs are priced again at the shop it names; a herb the shop lacks drops out
        val herbs = arrayOf(HerbalDetailEntity(null, 10, "g", "g", "h101", "黄芪", null, null, 30),
            HerbalDetailEntity(null, 6, "g", "g", "h102", "当归", null, null, 45))
        // The template answer carries type 1, its herbs, the shop to price them at, and a
        // diagnosis name and code.
        answer(b.includeChinese.tvRecipeTemplate, WesternTemplateActivity::class.java,
            Intent().putExtra("type", 1).putExtra("list", herbs).putExtra("shopId", "s2").putExtra("shopName", "百草堂")
                .putExtra("name", "气虚").putExtra("code", "Z01"))
        // The wait covers the repricing request, and 2.8 is the shop's total for the template.
        waitFor("the shop's prices") { b.includeChinese.tvPrice.text == "金额：2.8" }
        // The template's name also fills the diagnosis.
        assertEquals("气虚", b.editDiagnosis.text.toString())
        // Adding 甘草 from the same shop raises the total by 1.0, from 2.8 to 3.8.
        answer(b.tvAddRp, AddDrugsChineseActivity::class.java, Intent().putExtra("shopId", "s2").putExtra("shopName", "百草堂")
            .putParcelableArrayListExtra("items", arrayListOf(HerbalDetailEntity(null, 5, "g", "g", "h203", "甘草", null, null, 20))))
        assertEquals("金额：3.8", b.includeChinese.tvPrice.text.toString())

        // With no dose count, sending stops at 请输入剂数 and nothing is stored.
        assertEquals("请输入剂数", sendToast())
        b.includeChinese.etNum.setText("7")
        // Each pick takes the popup's first entry, expected to be 每日一次, 先煎 and 温服 in turn.
        pick(b.includeChinese.tvFrequency, "frequencyPopup")
        pick(b.includeChinese.tvJf, "jfPopup")
        pick(b.includeChinese.tvFf, "ffPopup")
        assertEquals(listOf("每日一次", "先煎", "温服"), listOf(b.includeChinese.tvFrequency, b.includeChinese.tvJf, b.includeChinese.tvFf).map { it.text.toString() })

        val herbal = sendAndSign().getAsJsonObject("herbalChild")
        // dosage holds the 7 typed into etNum.
        assertEquals(7, herbal.get("dosage").asInt)
        assertEquals("s2", herbal.get("shopId").asString)
        assertEquals("百草堂", herbal.get("shopName").asString)
        // The stored herbs carry the shop's skus: the template's two become the single h201, and
        // the added 甘草 keeps h203.
        assertEquals(listOf("h201", "h203"), herbal.getAsJsonArray("herbalChildList").map { it.asJsonObject.get("skuId").asString })
    }

    /** Opens the popup ([name], a field of the screen) of [field] and picks its first entry. */
    private fun pick(field: View, name: String) {
        field.performClick()
        // A by-lazy property is backed by a field named <name>$delegate, read by reflection after
        // the click has created the popup; renaming the property breaks this lookup.
        val popup = HomePatientRecipeActivity::class.java.getDeclaredField("$name\$delegate")
            .apply { isAccessible = true }.get(screen) as Lazy<*>
        val rows = (popup.value as CalendarPopup).contentView.findViewById<RecyclerView>(R.id.rvPopup)
        // The popup fills its list after the click, so the wait runs before the tap.
        waitFor("the rows of $name") { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
    }

    @Test
    fun reopeningChangesTheUnsignedPrescription() {
        open("2202", "陈静")
        // the order's own drugs are listed at once
        waitFor("the order's drugs") { b.includeWest.rvRp.adapter!!.itemCount == 1 }
        diagnose()
        // Clicking send stores the prescription unsigned before the signing page opens; this time
        // nothing is signed.
        b.btnSend.performClick()
        // This consumes the signing page's start, so it is not mistaken for the later one.
        waitFor("the signing page") { shadowOf(screen).nextStartedActivityForResult != null }
        val first = prescriptionsOf("2202").single()
        assertEquals(0, first.get("status").asInt)

        // open again: the unsigned prescription is loaded and changed, not written anew
        screen.finish()
        open("2202", "陈静")
        // The stored diagnosis appearing shows the unsigned prescription was loaded.
        waitFor("the stored form") { b.editDiagnosis.text.toString() == "急性支气管炎,咳嗽" }
        answer(b.tvAddRp, AddDrugsListActivity::class.java, Intent().putExtra("paramDose", drug("维生素C片")))
        val p = sendAndSign()
        assertEquals(first.get("id").asString, p.get("id").asString)
        assertEquals(1, prescriptionsOf("2202").size)
        // Two drugs: the order's own and the 维生素C片 just added.
        assertEquals(2, p.getAsJsonArray("child").size())
    }

    @Test
    fun sendingChecksComplaintDiagnosisAndDrugs() {
        open("2001", "王小明")
        // The complaint comes prefilled from the card, so it is cleared to reach the first check.
        b.editAppeal.setText("")
        assertEquals("请输入主诉", sendToast())
        b.editAppeal.setText("头痛")
        assertEquals("请选择诊断", sendToast())
        diagnose()
        assertEquals("请添加药品", sendToast())
        answer(b.tvAddRp, AddDrugsListActivity::class.java, Intent().putExtra("paramDose", drug("停售药", status = 1)))
        assertEquals("请先删除已下架药品", sendToast())
        // None of the blocked sends started the signing page.
        assertEquals(null, shadowOf(screen).nextStartedActivityForResult)
    }
}
