/*
 * Tests a patient's consultation records screen, opened through its ARouter route with a patient
 * id, and the online and offline details screens its rows lead to. Helpers navigate by route and
 * start the intent the navigation queued. They wait until the resumed list fragment has laid out a
 * row with a 查看详情 button, then tap it and wait for the details content. The online test also
 * generates an electronic medical record by signing on a web page and fetches the resulting PDF.
 * The offline test switches prescription tabs and recreates the list screen. The test server's
 * medicalRecords data is edited in place to steer what the screens receive.
 */
package com.xy51.medical.doctor.home.patient

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.draneria.base.activity.PdfActivity
import com.draneria.base.activity.WebActivity
import com.draneria.common_ui.PictureActivity
import com.draneria.mvp.BaseMVPListFragment
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.patient.view.activity.HomePatientRecordActivity
import com.xy51.medical.doctor.home.patient.view.activity.OfflineRecordDetailsActivity
import com.xy51.medical.doctor.home.patient.view.activity.OnlineRecordDetailsActivity
import com.xy51.medical.doctor.home.patient.view.fragment.OfflineRecordsFragment
import com.xy51.medical.doctor.home.patient.view.fragment.OnlineRecordsFragment
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.start.SplashTest.Companion.nextStarted
import com.xy51.medical.doctor.support.AppTestBase
import com.google.gson.JsonNull
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A patient's consultation records (route /home/homePatientRecordActivity): online and offline lists and their details. */
class PatientRecordsTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    private fun records(patientId: String): HomePatientRecordActivity {
        // Navigation only records the start; start then launches the recorded intent, which
        // carries patientId and title as extras.
        ARouter.getInstance().build("/home/homePatientRecordActivity").withString("patientId", patientId)
            .withString("title", "问诊记录").navigation()
        return start(nextStarted())
    }

    /** The resumed list page of [cls] in [page] once its first row is laid out. */
    private fun <F : BaseMVPListFragment<*, *>> shown(page: HomePatientRecordActivity, cls: Class<F>): F {
        // f is set inside the lambda, because the condition both finds the fragment and checks its
        // first row.
        var f: F? = null
        waitFor("the ${cls.simpleName} rows") {
            // Advances the main looper by 100 ms on each try so posted and delayed work gets to
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // More than one list page may be attached; only the resumed one is on screen.
            f = page.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isResumed }
            f?.recyclerView?.layoutManager?.findViewByPosition(0)?.findViewById<View>(R.id.itemTvDetail) != null
        }
        // Non-null here, since the wait passed only with a fragment found.
        return f!!
    }

    /** Taps the first row's 查看详情 of [f] and starts the details screen it opens. */
    private fun <T : Activity> details(f: BaseMVPListFragment<*, *>): T {
        // Always opens the first row.
        f.recyclerView.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.itemTvDetail).performClick()
        val screen = start<T>(nextStarted())
        // llContent becomes visible once the details have loaded.
        waitFor("the details") { screen.findViewById<View>(R.id.llContent).visibility == View.VISIBLE }
        return screen
    }

    /**
     * Counts the adapter's items, not laid-out children, so rows off screen count too.
     */
    private fun count(screen: Activity, id: Int) = screen.findViewById<RecyclerView>(id).adapter!!.itemCount

    @Test
    fun onlineRecordDetailsAndTheElectronicMedicalRecord() {
        // With downloadUrl cleared in the server's first record, the screen is expected to offer
        // generating; the same object is read at the end for the url the generation stores.
        val record = server().db().getAsJsonArray("medicalRecords")[0].asJsonObject.apply { add("downloadUrl", JsonNull.INSTANCE) }
        val list = shown(records("4001"), OnlineRecordsFragment::class.java)
        assertEquals(1, (list.recyclerView.adapter as BaseQuickAdapter<*, *>).data.size)
        val screen = details<OnlineRecordDetailsActivity>(list)
        // This record yields two entries in rvTableLayout.
        assertEquals(2, count(screen, R.id.rvTableLayout))
        assertEquals("诊断: 急性上呼吸道感染", screen.findViewById<TextView>(R.id.diagnosis).text.toString())
        // imgUrl opens PdfActivity; checkDocuments opens PictureActivity.
        screen.findViewById<View>(R.id.imgUrl).performClick()
        assertEquals(PdfActivity::class.java.name, nextStarted().component!!.className)
        screen.findViewById<View>(R.id.checkDocuments).performClick()
        assertEquals(PictureActivity::class.java.name, nextStarted().component!!.className)
        record.add("checkDocuments", JsonNull.INSTANCE) // a record without documents opens none
        details<OnlineRecordDetailsActivity>(list).findViewById<View>(R.id.checkDocuments).performClick()
        assertEquals(PictureActivity::class.java.name, nextStarted().component!!.className)

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.generateElectronicMedicalRecord).visibility)
        screen.findViewById<View>(R.id.generateElectronicMedicalRecord).performClick()
        // The generate click may start other screens for a result; each try consumes one until a
        // WebActivity start appears.
        var sign: Intent? = null
        waitFor("the signing page") {
            shadowOf(screen).nextStartedActivityForResult?.intent?.takeIf { it.component!!.className == WebActivity::class.java.name }?.also { sign = it } != null
        }
        (URL(sign!!.getStringExtra("url")).openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode // the doctor signs
        // RESULT_OK with no data brings the screen back to look for the generated record.
        shadowOf(screen).receiveResult(sign!!, Activity.RESULT_OK, null)
        waitFor("the record generated") { screen.findViewById<View>(R.id.seeElectronicMedicalRecord).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.seeElectronicMedicalRecord).performClick()
        val pdf = nextStarted().getStringExtra("url")!!
        assertEquals(record["downloadUrl"].asString, pdf)
        // The url is fetched from the test server and must begin with the PDF header %PDF.
        assertTrue(String(URL(pdf).readBytes()).startsWith("%PDF"))
    }

    @Test
    fun offlineRecordDetailsByPrescription() {
        val page = records("4001")
        // Page 1 of the pager is the offline list; false skips the scroll animation.
        page.findViewById<ViewPager2>(R.id.vpContent).setCurrentItem(1, false)
        val screen = details<OfflineRecordDetailsActivity>(shown(page, OfflineRecordsFragment::class.java))
        assertEquals("问诊机构: 市第一人民医院", screen.findViewById<TextView>(R.id.hospitalName).text.toString())
        // Under the first tab the record lists two prescriptions and two rvObjectiveOffline
        // entries.
        assertEquals(2, count(screen, R.id.rvRecipeList))
        assertEquals(2, count(screen, R.id.rvObjectiveOffline))
        val tabs = screen.findViewById<RecyclerView>(R.id.rvTableLayout)
        waitFor("the tabs") { tabs.layoutManager!!.findViewByPosition(1) != null }
        // Choosing the second tab narrows the prescription list to one entry.
        tabs.layoutManager!!.findViewByPosition(1)!!.performClick()
        assertEquals(1, count(screen, R.id.rvRecipeList))
        shown(recreate(page), OfflineRecordsFragment::class.java) // rotated: the patient's records stay
    }

    @Test
    fun anotherDoctorsPatientHasNoRecords() {
        // Patient 4999 belongs to another doctor, so the list request fails and its message shows
        // as a toast.
        records("4999")
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "患者不存在" }
    }
}
