/*
 * Drives the signature flow for signed-in doctor 1001, starting from the doctor's page menu. The
 * pad refuses an empty save. A drawn stroke is then stored under autographs/1001 as an image URL.
 * The manager screen's re-sign button reopens the pad, and signing there replaces that URL. The
 * shared db object is read for each check and cleared at the end.
 */
package com.xy51.medical.doctor.mine

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport.click
import com.xy51.medical.doctor.mine.MineTestSupport.db
import com.xy51.medical.doctor.mine.MineTestSupport.forResult
import com.xy51.medical.doctor.mine.MineTestSupport.started
import com.xy51.medical.doctor.mine.MineTestSupport.tapMenu
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.mine.view.activity.SignatureActivity
import com.xy51.medical.doctor.mine.view.activity.SignatureManagerActivity
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.net.URL

/** 我的签名: with none stored the doctor signs; with one the newest is shown and can be signed again. */
class SignatureTest : AppTestBase() {

    @Test
    fun doctorSignsThenSignsAgain() {
        MainTestSupport.signIn()
        try {
            val (_, me) = MineTestSupport.doctorsPage()
            tapMenu(me, "我的签名")
            val pad = start<SignatureActivity>(started(SignatureActivity::class.java))
            // Saving before any stroke must only raise the "请先签名" toast, so the pad checks for
            // drawn content before it stores anything.
            pad.click(R.id.tvSave)
            assertEquals("请先签名", toast())
            sign(pad)
            // The entry appears only once the server has stored the upload, so the test waits
            // instead of reading db at once.
            waitFor("the stored signature") { db.getAsJsonObject("autographs").has("1001") }
            val first = db.getAsJsonObject("autographs")["1001"].asJsonObject["imgUrl"].asString
            // Bytes are signed in Kotlin, so each is masked with 0xFF; without the mask 0x89 would
            // read as -119 and never match the PNG signature's start.
            assertEquals(listOf(0x89, 'P'.code, 'N'.code, 'G'.code), URL(first).readBytes().take(4).map { it.toInt() and 0xFF })
            waitFor("the pad closes") { pad.isFinishing }

            tapMenu(me, "我的签名")
            val manager = start<SignatureManagerActivity>(started(SignatureManagerActivity::class.java))
            MainTestSupport.requestsDone()
            forResult<SignatureActivity>(manager.apply { click(R.id.tvResign) }) {
                // The manager must start the pad with the extra type set to 2; the first signing
                // came from the menu instead.
                assertEquals(2, it.intent.getIntExtra("type", 0))
                sign(it)
            }
            val second = db.getAsJsonObject("autographs")["1001"].asJsonObject["imgUrl"].asString
            // A different URL shows that the second save replaced the stored signature rather than
            // keeping the first.
            assertNotEquals(first, second)
            MainTestSupport.requestsDone()
        } finally {
            // This runs in finally so the next run again starts with no stored signature, which
            // the first half of the test relies on, even after a failed assertion.
            db.getAsJsonObject("autographs").remove("1001")
        }
    }

    /** Draws a stroke on the pad and saves it. */
    private fun sign(pad: SignatureActivity) {
        val view = pad.findViewById<View>(R.id.signatureView)
        val t = SystemClock.uptimeMillis()
        // One stroke: down at (10,5), move to (60,30), up at (120,60), since y is x/2; all three
        // events share down and event time t and metastate 0.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0))
        }
        pad.click(R.id.tvSave)
    }
}
