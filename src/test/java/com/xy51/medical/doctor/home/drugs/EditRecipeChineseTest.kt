/*
 * Opens the Chinese prescription editor through its route with an existing prescription entity. It
 * checks the fields filled from the extras and the total priced at the entity's shop. It changes
 * one herb's usage through a popup and runs the send checks in their order: dose count, then
 * frequency. After three more popup picks it sends twice. The first time the signing page returns
 * unsigned, and the second time, with a new dose count, it is signed. screen must be set by the
 * test before pick or sendAndReturn runs, because both read it.
 */
package com.xy51.medical.doctor.home.drugs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.activity.WebActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.entity.HistoryRecipeEntity.HerbalChild
import com.xy51.medical.doctor.home.entity.RecipeEntity
import com.xy51.medical.doctor.home.view.activity.EditRecipeChineseActivity
import com.xy51.medical.doctor.home.view.popup.CalendarPopup
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport.click
import com.xy51.medical.doctor.mine.MineTestSupport.text
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.mine.MineTestSupport.type
import com.xy51.medical.doctor.support.AppTestBase
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Chinese prescription editor as its route opens it: herbs priced at the shop, checks, signing, a second try. */
class EditRecipeChineseTest : AppTestBase() {
    private lateinit var screen: EditRecipeChineseActivity

    /** Opens the popup [name] (a field of the screen) from [field] and picks its first entry. */
    private fun pick(field: View, name: String) {
        // The click comes first so the popup shows and starts loading its rows.
        field.performClick()
        // Reads the backing field Kotlin generates for a `by lazy` property, which carries the
        // "$delegate" suffix, so renaming the property or dropping lazy breaks this lookup.
        val popup = EditRecipeChineseActivity::class.java.getDeclaredField("$name\$delegate")
            .apply { isAccessible = true }.get(screen) as Lazy<*>
        // All four popups picked here (usage, frequency, jf, ff) are read as CalendarPopup.
        val rows = (popup.value as CalendarPopup).contentView.findViewById<RecyclerView>(R.id.rvPopup)
        waitFor("the rows of $name") { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
    }

    /** Sends; the signing page opens; [sign] or not, the screen is back and the poll reports. */
    private fun sendAndReturn(sign: Boolean) {
        // Clearing toasts first means the wait at the end sees only the status toast of this send.
        ShadowToast.reset()
        screen.click(R.id.btnSend)
        var found: Intent? = null
        waitFor("the signing page") {
            // Each poll takes the next started-for-result intent and keeps it only if it targets
            // WebActivity; any other started activity taken this way is dropped.
            found = shadowOf(screen).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == WebActivity::class.java.name }
            found != null
        }
        val page = found!!
        if (sign) {
            // Signing is a POST to the page's url on the test server, the same request the page
            // itself would make; it must answer 200.
            val post = URL(page.getStringExtra("url")).openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            assertEquals(200, post.responseCode)
        }
        // The page returns RESULT_OK whether or not it was signed; the screen then polls the sign
        // status, and the long timeout leaves room for that poll to give up.
        shadowOf(screen).receiveResult(page, Activity.RESULT_OK, Intent())
        waitFor("the sign status", 15_000) { toast() != null }
    }

    @Test
    fun writesSignsAndChangesAChinesePrescription() {
        MainTestSupport.signIn()
        // The entity holds two herbs, 10 g and 6 g, at prices 30 and 45, with frying 1, dosage 7
        // and shop s2.
        val herbal = HerbalChild(arrayListOf(HerbalChild.HerbalChildList("黄芪", "h101", 10, "g", "g", price = 30),
            HerbalChild.HerbalChildList("当归", "h102", 6, "g", "g", price = 45)), frying = 1, dosage = 7, shopId = "s2", shopName = "百草堂")
        ARouter.getInstance().build("/home/editRecipeChineseActivity").withString("useTitle", "修改处方").withString("orderId", "2003")
            .withString("patientId", "4003").withString("appealStr", "乏力气短").withString("userId", "u2003")
            .withParcelable("entity", RecipeEntity(diagnosis = "气血两虚证", diagnosisCode = "Z01", herbalChild = herbal)).navigation()
        screen = start(MineTestSupport.started(EditRecipeChineseActivity::class.java))
        assertEquals("修改处方", screen.titleName)
        assertEquals("乏力气短", screen.text(R.id.editAppeal))
        // 百草堂 sells 黄芪 at its own price, not 当归
        waitFor("the shop's prices") { screen.text(R.id.tvPrice) == "金额：2.8" }
        val herbs = screen.findViewById<RecyclerView>(R.id.rvDrug)
        // The row tap selects the herb, and the usage popup is then opened from the list.
        MineTestSupport.rows(herbs, 1)[0].performClick()
        pick(herbs, "usagePopup")
        waitFor("the herb's usage") { MainTestSupport.texts(herbs.getChildAt(0)).contains("10g 口服") }

        screen.type(R.id.etNum, "")
        screen.click(R.id.btnSend)
        // The dose count is checked before the frequency, so an empty count gives this toast even
        // though no frequency is picked.
        assertEquals("请输入剂数", toast())
        screen.type(R.id.etNum, "5")
        screen.click(R.id.btnSend)
        assertEquals("请选择频率", toast())
        pick(screen.findViewById(R.id.tvFrequency), "frequencyPopup")
        pick(screen.findViewById(R.id.tvJf), "jfPopup")
        pick(screen.findViewById(R.id.tvFf), "ffPopup")

        // the signing page left unsigned: the poll gives up; sent again, the same prescription is changed and signed
        sendAndReturn(sign = false)
        assertEquals("签名失败，请重试", toast())
        // The second send uses 6 doses, which is what the stored record must show below.
        screen.type(R.id.etNum, "6")
        sendAndReturn(sign = true)
        assertEquals("签名成功", toast())
        val id = shadowOf(screen).resultIntent.getStringExtra("recipeId")
        // The read is guarded because other prescriptions in the seed may have no orderId, or a
        // JSON null one.
        val stored = server().db().getAsJsonArray("prescriptions").map { it.asJsonObject }.filter { it["orderId"]?.takeIf { o -> !o.isJsonNull }?.asString == "2003" }
        // Exactly one prescription exists for order 2003, and its id is the one the screen
        // returned, so the second send changed the prescription rather than adding one.
        assertEquals(listOf(id), stored.map { it["id"].asString })
        val p = stored.single()
        assertEquals(1, p["status"].asInt)
        assertEquals("气血两虚证", p["diagnosis"].asString)
        val h = p.getAsJsonObject("herbalChild")
        // Dosage 6 comes from the second try, frying 1 and the shop come from the entity, and
        // status 1 above marks it signed.
        assertEquals(listOf(6, 1, "s2", "百草堂"), listOf(h["dosage"].asInt, h["frying"].asInt, h["shopId"].asString, h["shopName"].asString))
        // The stored herbs are only sku h201 with usage 口服, not the entity's h101 and h102.
        assertEquals(listOf("h201:口服"), h.getAsJsonArray("herbalChildList").map { it.asJsonObject.let { r -> r["skuId"].asString + ":" + r["usaged"].asString } })
    }
}
