/*
 * Drives the prescription audit detail screen against the server's audit records. Each test signs
 * in, sets a record's status in the server's JSON and opens the screen with the extras the audit
 * list passes. It then checks what the screen shows, which screen it starts next and how the
 * server record changed.
 */
package com.xy51.medical.doctor.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draneria.base.activity.PdfActivity
import com.draneria.base.activity.WebActivity
import com.google.gson.JsonObject
import com.xy51.medical.doctor.home.view.activity.AuditDetailActivity
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.start.SplashTest.Companion.nextStarted
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Prescription audit detail: approve (then sign), reject with a reason, a rejected one shows its reason. */
class AuditDetailTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    /**
     * Reads the live server record, so changes made through the screen are visible to later
     * assertions; single fails if the id is missing or repeated.
     */
    private fun audit(id: String): JsonObject =
        server().db().getAsJsonArray("audits").map { it.asJsonObject }.single { it["id"].asString == id }

    /** Opens the detail of [id] as the audit list does, after the prescription has loaded. */
    private fun open(id: String, status: Int, checkStatus: Boolean): AuditDetailActivity {
        // Returns only after the diagnosis text is filled, because the prescription loads
        // asynchronously and earlier assertions would see empty views.
        val screen = start<AuditDetailActivity>(Intent(app(), AuditDetailActivity::class.java)
            .putExtra("id", id).putExtra("status", status).putExtra("checkStatus", checkStatus))
        waitFor("the prescription") { screen.findViewById<TextView>(R.id.tvDiagnosis).text.isNotEmpty() }
        return screen
    }

    /**
     * Resets the record to pending (status 1, checkStatus true, no reason), so the test does not
     * depend on the seeded state.
     */
    private fun pending(id: String) = audit(id).run {
        addProperty("status", 1); addProperty("checkStatus", true); add("reason", null)
    }

    @Test
    fun approvingChecksSignsAndCloses() {
        pending("5101")
        val screen = open("5101", 1, true)
        assertEquals("待审核", screen.titleName)
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rvRecipe).adapter!!.itemCount)
        // Tapping the electronic prescription row opens the PDF viewer with the record's imgUrl.
        screen.findViewById<View>(R.id.llDzcf).performClick()
        val pdf = nextStarted()
        assertEquals(PdfActivity::class.java.name, pdf.component!!.className)
        assertEquals(audit("5101")["imgUrl"].asString, pdf.getStringExtra("url"))

        // Approving moves the record to status 2 and stores the signed-in doctor's name. It also
        // starts the signing web page for this id with type 8 and closes with RESULT_OK.
        screen.findViewById<View>(R.id.btnCommit).performClick()
        val sign = nextStarted()
        assertEquals(WebActivity::class.java.name, sign.component!!.className)
        assertTrue(sign.getStringExtra("url")!!.endsWith("/hospital/fdd/sign/5101"))
        assertEquals(8, sign.getIntExtra("type", 0))
        assertEquals(2, audit("5101")["status"].asInt)
        assertEquals("李医生", audit("5101")["doctorName"].asString)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun rejectingAHerbalPrescriptionSendsTheReason() {
        pending("5102")
        val screen = open("5102", 1, true)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llChina).visibility)
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.rvChinaRecipe).adapter!!.itemCount)
        assertTrue(screen.findViewById<TextView>(R.id.tvChinaInfo).text.startsWith("代煎\n饮片\n付数：7付"))

        // Rejecting opens a dialog for the reason, and confirming sends it, leaving the record at
        // status 3 with that reason. The wait is needed because the screen closes only after the
        // reply.
        screen.findViewById<View>(R.id.btnCancel).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etReason).setText("黄芪剂量偏大")
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor("the screen to close") { screen.isFinishing }
        assertEquals(3, audit("5102")["status"].asInt)
        assertEquals("黄芪剂量偏大", audit("5102")["reason"].asString)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aRejectedPrescriptionShowsTheCheckerAndTheReason() {
        // A rejected, no-longer-pending record (status 3, checkStatus false) shows the checker's
        // name and the stored reason.
        val screen = open("5104", 3, false)
        assertEquals("已驳回", screen.titleName)
        assertEquals("李医生", screen.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(audit("5104")["reason"].asString, screen.findViewById<TextView>(R.id.tvReason).text.toString())
    }
}
