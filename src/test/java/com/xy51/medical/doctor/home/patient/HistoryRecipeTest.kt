/*
 * Tests the history picker reached from the prescribing screen, driving both activities under
 * Robolectric against the test server, whose JSON database the test seeds directly. The test opens
 * the prescribing screen for a chat card and clicks each kind's history link. It starts the
 * activity that click asked for and reads the rows from the list's HistoryAdapter. A western pick
 * is checked end to end: the history screen's result is fed back into the prescribing screen,
 * which must finish with the chosen id. Last, the history screen is started directly for a patient
 * with nothing to pick and for one the server does not know.
 */
package com.xy51.medical.doctor.home.patient

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draneria.base.entity.UserInfoEntity
import com.draneria.base.utils.SPUtil
import com.google.gson.JsonParser
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.home.databinding.ActivityHomePatientRecipeBinding
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.xy51.medical.doctor.home.patient.view.activity.adapter.HistoryAdapter
import com.xy51.medical.doctor.home.view.activity.HistoryRecipeActivity
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 历史处方 from the prescribing screen: the patient's signed prescriptions of one kind; the one picked goes back to the chat. */
class HistoryRecipeTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    /**
     * Reads the adapter's data, not laid-out views, so it sees the loaded rows before RecyclerView
     * binds any; the cast fails if the list holds another adapter type.
     */
    private fun rows(a: Activity): List<IdAndNameEntity> =
        (a.findViewById<RecyclerView>(R.id.rootRecycler).adapter as HistoryAdapter).data

    /** Clicks [view] of [from] and starts the history screen it asks for. */
    private fun history(from: Activity, view: View): Pair<Intent, HistoryRecipeActivity> {
        view.performClick()
        // The click only records the intent in the shadow, and nextStartedActivityForResult
        // consumes it; if the click started nothing for a result, the .intent access throws.
        val asked = shadowOf(from).nextStartedActivityForResult.intent
        // The request intent is returned as well, so callers can check its extras and later pass
        // it to receiveResult as the request being answered.
        return asked to start(asked)
    }

    @Test
    fun picksAPastPrescriptionOfThePatient() {
        // Doctor 1001 is the doctorId the seeded prescription carries.
        SPUtil.userInfoEntity = UserInfoEntity(id = "1001", medicinerType = 2)
        // a signed herbal prescription of 王小明's earlier consultation
        server().db().getAsJsonArray("prescriptions").add(JsonParser.parseString("""{"id":"5010","doctorId":"1001","status":2,
            "orderId":"2301","diagnosis":"风寒感冒","createTime":"2025-02-25 09:00:00","child":null,
            "herbalChild":{"herbalChildList":[{"name":"麻黄","num":6,"pkUnit":"g"},{"name":"桂枝","num":9,"pkUnit":"g"}]}}"""))
        // The card names patient 4001 and user u4001, which go to getParams with order 2001.
        val card = ChatCardInfoEntity(null, null, "1990-05-12", "咳嗽三天", "1001", null, null, null, "4001",
            "王小明", null, 1, null, null, "u4001", null)
        val screen = start(HomePatientRecipeActivity::class.java, Intent(app(), HomePatientRecipeActivity::class.java)
            .putExtras(HomePatientRecipeActivity.getParams(card, "2001", "u4001", "4001")))
        MainTestSupport.requestsDone()
        // The binding's root is taken as the parent of btnSend.
        val b = ActivityHomePatientRecipeBinding.bind(screen.findViewById<View>(R.id.btnSend).parent as View)

        val (_, herbal) = history(screen, b.includeChinese.tvRecipeHistory)
        // Rows arrive after a request, so the check waits until the adapter holds any.
        waitFor("the herbal ones") { rows(herbal).isNotEmpty() }
        // A row's name is createTime, two spaces and the diagnosis, then a line of herbs as name,
        // num and pkUnit joined by 、; seeded 5010 gives 麻黄6g、桂枝9g.
        assertEquals(listOf("2025-02-25 09:00:00  风寒感冒\n麻黄6g、桂枝9g"), rows(herbal).map { it.name })

        // western: the signed ones of the patient, newest first
        val (asked, west) = history(screen, b.includeWest.tvRecipeHistory)
        // Type 0 asks for western prescriptions; the direct start below uses 1 for herbal.
        assertEquals(0, asked.getIntExtra("type", -1))
        waitFor("the western ones") { rows(west).size == 2 }
        assertEquals(listOf("5003", "5001"), rows(west).map { it.id })
        // Western rows list each drug as name*count unit, joined by 、.
        assertEquals("2025-02-20 10:12:00  急性上呼吸道感染\n阿莫西林胶囊*2粒、复方甘草片*3片", rows(west)[1].name)
        val list = west.findViewById<RecyclerView>(R.id.rootRecycler)
        // Clicking needs a bound view holder, which exists only after the list lays out.
        waitFor("the rows") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(west).resultCode)
        // Robolectric does not route results between activities, so the history screen's result is
        // delivered by hand with the request it answers.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(west).resultIntent)
        // the prescribing screen hands the pick straight on to the chat
        assertTrue(screen.isFinishing)
        // Row 1 was 5001, and it reaches the chat as the recipeId extra.
        assertEquals("5001", shadowOf(screen).resultIntent.getStringExtra("recipeId"))

        // 赵丽's only herbal prescription was rejected: nothing to pick; an unknown patient is refused
        val none = start<HistoryRecipeActivity>(Intent(app(), HistoryRecipeActivity::class.java).putExtra("userId", "u4002").putExtra("type", 1))
        // An empty result shows the adapter's empty view instead of rows.
        waitFor("the empty list") { (none.findViewById<RecyclerView>(R.id.rootRecycler).adapter as HistoryAdapter).hasEmptyView() }
        start<HistoryRecipeActivity>(Intent(app(), HistoryRecipeActivity::class.java).putExtra("userId", "u9999").putExtra("type", 0))
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "患者不存在" }
    }
}
