/*
 * Tests the 我的认证 flows: the status screen and its change screen, submitting new documents through
 * the system picker, the real-name step with its SMS code screen, and the two sample pages.
 * Screens are opened from the doctor's page or by route, and their queued intents are replayed
 * with started and start. Results are read from the server's db for documents, doctors and SMS
 * codes. pick answers the picker with files and waits for their uploads, and png gives the bytes
 * that every successful upload must return.
 */
package com.xy51.medical.doctor.mine

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.SPUtil
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport.click
import com.xy51.medical.doctor.mine.MineTestSupport.db
import com.xy51.medical.doctor.mine.MineTestSupport.doctor
import com.xy51.medical.doctor.mine.MineTestSupport.forResult
import com.xy51.medical.doctor.mine.MineTestSupport.rows
import com.xy51.medical.doctor.mine.MineTestSupport.started
import com.xy51.medical.doctor.mine.MineTestSupport.tapMenu
import com.xy51.medical.doctor.mine.MineTestSupport.text
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.mine.view.activity.AuthActivity
import com.xy51.medical.doctor.mine.view.activity.AuthChangeActivity
import com.xy51.medical.doctor.mine.view.activity.AuthDownloadActivity
import com.xy51.medical.doctor.mine.view.activity.AuthDownloadTwoActivity
import com.xy51.medical.doctor.mine.view.activity.PracticeReviewActivity
import com.xy51.medical.doctor.mine.view.activity.QualificationsReviewActivity
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration

/** 我的认证: the documents' state, changing them, the real-name step with its SMS code, the sample pages. */
class AuthTest : AppTestBase() {

    @Test
    fun authStatusShowsTheDocumentsAndSendsThemAgain() {
        MainTestSupport.signIn()
        // doctorsPage returns a pair, and only the page is used.
        val (_, me) = MineTestSupport.doctorsPage()
        tapMenu(me, "我的认证")
        val auth = start<AuthActivity>(started(AuthActivity::class.java))
        waitFor("the documents and the state") { auth.text(R.id.tvInternet) == "医师执业证书（2张）" && auth.text(R.id.tvStatus).isNotEmpty() }
        assertEquals(listOf("已认证", "执业证书（1张）", "学历证书（1张）", "学位证书（1张）"),
            listOf(R.id.tvStatus, R.id.tvPractice, R.id.tvSchooling, R.id.tvDegree).map { auth.text(it) })
        // deepCopy takes a snapshot, so the later comparison checks the stored value against the
        // state before the change rather than against the same live object.
        val before = db.getAsJsonObject("authDocuments")["1001"].deepCopy()
        forResult<AuthChangeActivity>(auth.apply { click(R.id.tvChange) }) {
            assertEquals("修改认证信息", it.titleName)
            rows(it.findViewById(R.id.rvInternet), 3) // the two on file and the add tile
            it.click(R.id.tvNext)
        }
        // Sending the change screen without new files puts the doctor under review, hides tvChange
        // and leaves the stored documents equal to the snapshot.
        waitFor("the documents under review") { auth.text(R.id.tvStatus) == "认证中" }
        assertEquals(View.GONE, auth.findViewById<View>(R.id.tvChange).visibility)
        assertEquals(before, db.getAsJsonObject("authDocuments")["1001"])

        // sent again while under review
        val again = start<AuthChangeActivity>(Intent(app(), AuthChangeActivity::class.java).putExtra("type", 2))
        rows(again.findViewById(R.id.rvInternet), 3)
        again.click(R.id.tvNext)
        waitFor("the refusal") { toast() == "资料审核中，请勿重复提交" }
    }

    @Test
    fun newDocumentsAreUploadedAndSentForReview() {
        // A doctor with qualificationsStatus 0 gets the submit title and an empty form, as
        // asserted below.
        MineTestSupport.signInAs("1090", "name" to "赵医生", "qualificationsStatus" to 0)
        val (_, me) = MineTestSupport.doctorsPage()
        me.findViewById<View>(R.id.tvAuth).performClick()
        val c = start<AuthChangeActivity>(started(AuthChangeActivity::class.java))
        assertEquals("提交认证资料", c.titleName)
        MainTestSupport.requestsDone()
        val steps = listOf(R.id.ivHead to "请上传头像", R.id.rvPractice to "请上传执业证书", R.id.rvSchooling to "请上传学历证书",
            R.id.rvDegree to "请上传学位证书", R.id.rvInternet to "请上传医师执业证书")
        // Each tap of next names the first empty group in the order avatar, practice, schooling,
        // degree, internet; that group is then filled, so the next tap moves on to the following
        // one.
        for ((view, message) in steps) {
            c.click(R.id.tvNext)
            assertEquals(message, toast())
            // the last group gets an empty file first: its upload fails
            pick(c, view, if (view == R.id.rvInternet) listOf(byteArrayOf()) else listOf(png()))
        }
        // The empty file's upload failed, so the submit sends nothing and no documents are stored
        // for 1090.
        c.click(R.id.tvNext)
        MainTestSupport.requestsDone()
        assertFalse(db.getAsJsonObject("authDocuments").has("1090"))

        val internet = c.findViewById<RecyclerView>(R.id.rvInternet)
        // Closing the failed entry leaves only the add tile, a count of 1, so next asks for that
        // group again.
        rows(internet, 2)[0].findViewById<View>(R.id.ivbClose).performClick()
        assertEquals(1, internet.adapter!!.itemCount)
        c.click(R.id.tvNext)
        assertEquals("请上传医师执业证书", toast())
        // Two pictures are returned in one result, and both are uploaded.
        pick(c, R.id.rvInternet, listOf(png(), png()))
        c.click(R.id.tvNext)
        // A successful submit starts MainActivity and finishes this screen.
        waitFor("the submission") { toast() == "认证已提交" }
        started(MainActivity::class.java)
        assertTrue(c.isFinishing)
        val d = doctor("1090")!!
        assertEquals(1, d["qualificationsStatus"].asInt)
        val docs = db.getAsJsonObject("authDocuments")["1090"].asJsonObject
        // practiceUrl holds two urls joined by commas.
        assertEquals(2, docs["practiceUrl"].asString.split(",").size)
        (docs.entrySet().flatMap { it.value.asString.split(",") } + d["avatar"].asString).forEach {
            // Every stored url, from each document field and from the avatar, is fetched and must
            // return exactly the picked bytes.
            assertEquals(png().toList(), URL(it).readBytes().toList())
        }
    }

    @Test
    fun realNameStepThenTheSmsCode() {
        // With no ID number stored, submitting is refused before anything is sent.
        MainTestSupport.signIn() // 李医生 has no ID number on file
        val refused = open()
        waitFor("the name") { refused.text(R.id.tvName) == "李医生" }
        refused.click(R.id.tvSubmit)
        waitFor("the refusal") { toast() == "请先完善姓名和身份证号" }

        // signInAs returns the doctor's live object in the server's db, so the changes made to d
        // below take effect on the server directly.
        val d = MineTestSupport.signInAs("1091", "name" to "钱医生", "idCard" to "44010119800101002X", "qualificationsStatus" to 1)
        val step = open()
        step.click(R.id.tvSubmit)
        waitFor("the refusal") { toast() == "资质认证通过后才能申请证书" }
        // realNameAuth is already stored even though this submit is refused because of the status.
        assertTrue(d["realNameAuth"].asBoolean)
        // Status 2 lets the second submit through; it stores certNo and opens the SMS screen.
        d.addProperty("qualificationsStatus", 2)
        step.click(R.id.tvSubmit)
        val two = start<AuthDownloadTwoActivity>(started(AuthDownloadTwoActivity::class.java))
        assertTrue(step.isFinishing && d.has("certNo"))
        assertEquals("认证完成", two.titleName)

        // Without a stored username there is no phone number, and idleFor gives the screen 300 ms
        // to show that the hint stays hidden.
        two.click(R.id.btnSendCode) // no phone number stored: the code is refused
        MainTestSupport.idleFor(300)
        assertEquals(View.GONE, two.findViewById<View>(R.id.tvPhoneCode).visibility)
        SPUtil.Login.username = d["phone"].asString
        two.click(R.id.btnSendCode)
        waitFor("the code hint") { two.findViewById<View>(R.id.tvPhoneCode).visibility == View.VISIBLE }
        assertEquals("验证码已发送至 13900001091", two.text(R.id.tvPhoneCode))
        // The code is stored under the phone number followed by ":1".
        assertTrue(db.getAsJsonObject("smsCodes").has("13900001091:1"))
        val button = two.findViewById<View>(R.id.btnSendCode)
        // Right after sending, the button counts down from 60 seconds and stays disabled.
        assertEquals("60秒后重新获取" to false, two.text(R.id.btnSendCode) to button.isEnabled)
        // Advancing the main looper by 61 seconds runs the countdown out and re-enables the
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码" to true, two.text(R.id.btnSendCode) to button.isEnabled)
        two.click(R.id.tvConfirm)
        started(MainActivity::class.java)
        assertTrue(two.isFinishing)
    }

    @Test
    fun samplePagesShowTheirTitles() {
        assertEquals("医师执业证书示例", start(PracticeReviewActivity::class.java).titleName)
        assertEquals("医师资格证书示例", start(QualificationsReviewActivity::class.java).titleName)
    }

    /** 实名认证 opened by its route. */
    private fun open(): AuthDownloadActivity {
        // Navigating by route queues the intent, which started then takes and start replays.
        ARouter.getInstance().build("/mine/authDownloadActivity").navigation()
        return start(started(AuthDownloadActivity::class.java))
    }

    /** Taps [view] (the avatar, or a group's add tile) and picks [pictures] in the system picker. */
    private fun pick(c: AuthChangeActivity, view: Int, pictures: List<ByteArray>) {
        val target = c.findViewById<View>(view)
        // In a group list, the last laid-out row is tapped as the add tile; the avatar is tapped
        // directly.
        if (target is RecyclerView) rows(target, 1).last().performClick() else target.performClick()
        // Each picture is written to its own file in cacheDir, pick0.png, pick1.png and so on, and
        // referred to by a file uri.
        val uris = pictures.mapIndexed { i, bytes -> Uri.fromFile(File(c.cacheDir, "pick$i.png").apply { writeBytes(bytes) }) }
        val data = Intent().apply {
            // The first uri creates the ClipData and the rest are added to it, so several pictures
            // come back in a single result.
            clipData = ClipData("pictures", arrayOf("image/*"), ClipData.Item(uris[0])).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        // The picker's intent is answered with RESULT_OK and the clip data, as the system picker
        // would answer it.
        shadowOf(c).receiveResult(shadowOf(c).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
        // Waits for the uploads that the result starts and for their replies to be handled.
        MainTestSupport.requestsDone()
    }

    /** A picture's first bytes (binary, not text). */
    private fun png() = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0x00, 0xFF.toByte())
}
