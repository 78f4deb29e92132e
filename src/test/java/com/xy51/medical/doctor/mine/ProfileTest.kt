/*
 * Covers the doctor's personal information in two tests against the shared test server. The first
 * signs in as doctor 1001 and edits the introduction on the information screen. It then becomes a
 * fresh doctor under review and checks the read-only view and the server's refusal to edit. The
 * second signs in as a new doctor, follows the certification prompt into the editor and fills each
 * field through pickers opened with forResult. It checks the refusals in the order the editor
 * raises them, then compares the stored profile; photo hands a file back as the system picker's
 * result and waits for the upload.
 */
package com.xy51.medical.doctor.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport.click
import com.xy51.medical.doctor.mine.MineTestSupport.doctor
import com.xy51.medical.doctor.mine.MineTestSupport.forResult
import com.xy51.medical.doctor.mine.MineTestSupport.rows
import com.xy51.medical.doctor.mine.MineTestSupport.started
import com.xy51.medical.doctor.mine.MineTestSupport.text
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.mine.MineTestSupport.type
import com.xy51.medical.doctor.mine.view.activity.SelectAreaActivity
import com.xy51.medical.doctor.mine.view.activity.SelectDepartmentActivity
import com.xy51.medical.doctor.mine.view.activity.SelectEducationActivity
import com.xy51.medical.doctor.mine.view.activity.SelectFieldActivity
import com.xy51.medical.doctor.mine.view.activity.SelectHospitalActivity
import com.xy51.medical.doctor.mine.view.activity.UserInfoActivity
import com.xy51.medical.doctor.mine.view.activity.UserInfoEditorActivity
import com.xy51.medical.doctor.mine.view.activity.UserInfoNameActivity
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** The doctor's personal information: filled in with its pickers and sent for review, then shown and edited. */
class ProfileTest : AppTestBase() {

    @Test
    fun personalInfoIsShownAndItsIntroductionEdited() {
        MainTestSupport.signIn()
        val (_, me) = MineTestSupport.doctorsPage()
        // The avatar on the doctor's page opens the information screen with type 2, the editable
        // mode.
        me.findViewById<View>(R.id.ivUser).performClick()
        val open = started(UserInfoActivity::class.java)
        assertEquals(2, open.getIntExtra("type", 0))
        val info = start<UserInfoActivity>(open)
        waitFor("the information") { info.text(R.id.tvName) == "李医生" }
        assertEquals("示范医院", info.text(R.id.tvHospital))
        info.type(R.id.etIntro, "擅长呼吸系统疾病")
        info.click(R.id.tvBarRight)
        // toast gives the latest toast, so the wait ends once the save's answer is shown.
        waitFor("the saved edit") { toast() == "保存成功" }
        // Waits for the outstanding requests, so the db holds the edit before it is read.
        MainTestSupport.requestsDone()
        assertEquals("擅长呼吸系统疾病", doctor("1001")!!["intro"].asString)

        // under review: shown only, and the server refuses an edit
        MineTestSupport.signInAs("1080", "name" to "周医生", "qualificationsStatus" to 1)
        // type 1 opens the screen for viewing only.
        val review = start<UserInfoActivity>(Intent(app(), UserInfoActivity::class.java).putExtra("type", 1))
        waitFor("the information") { review.text(R.id.tvName) == "周医生" }
        assertEquals(View.VISIBLE, review.findViewById<View>(R.id.tvTip).visibility)
        assertTrue(!review.findViewById<EditText>(R.id.etIntro).isEnabled)
        // type 2 is the editable screen; its save reaches the server and must be refused there,
        // since the doctor is under review.
        val edit = start<UserInfoActivity>(Intent(app(), UserInfoActivity::class.java).putExtra("type", 2))
        waitFor("the information to edit") { edit.text(R.id.tvName) == "周医生" }
        edit.click(R.id.tvBarRight)
        waitFor("the refusal") { toast() == "资料审核中，暂不可修改" }
    }

    @Test
    fun newDoctorFillsInTheInformationWithThePickers() {
        // d is the same object that was added to db, so the server's later writes to this doctor
        // show in it.
        val d = MineTestSupport.signInAs("1081", "qualificationsStatus" to 0)
        // Granted up front, so tapping a photo row starts the picker at once, as photo expects.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        MineTestSupport.doctorsPage()
        // A doctor with qualificationsStatus 0 gets this prompt on the page; its positive button
        // opens the editor.
        waitFor("the certification prompt") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        val e = start<UserInfoEditorActivity>(started(UserInfoEditorActivity::class.java))
        assertEquals("填写个人信息", e.titleName)

        // With nothing filled in, the avatar is the first thing checked.
        e.click(R.id.btnSubmit)
        assertEquals("请上传头像", toast())
        // The department picker needs a hospital first.
        e.click(R.id.llDepartment)
        assertEquals("请先选择医院", toast())

        photo(e, R.id.llAvatar)
        // apply taps the name row on e and hands e on, so forResult watches the screen that
        // started the name screen.
        forResult<UserInfoNameActivity>(e.apply { click(R.id.llName) }) {
            it.click(R.id.tvBarRight)
            assertEquals("请输入姓名", toast())
            it.type(R.id.etName, "张明")
            it.click(R.id.tvBarRight)
        }
        // A ten-digit number is accepted here and refused only on submit, after the picker fields.
        e.type(R.id.etIdCard, "4401011990")
        e.click(R.id.llBirthday)
        // The date dialog is a DialogFragment tagged birthday; confirming it untouched gives the
        // 1999-09-09 checked at the end.
        waitFor("the date dialog") { e.supportFragmentManager.findFragmentByTag("birthday")?.view != null }
        val date = e.supportFragmentManager.findFragmentByTag("birthday") as DialogFragment
        date.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        forResult<SelectAreaActivity>(e.apply { click(R.id.llHospital) }) { area ->
            val provinces = rows(area.findViewById(R.id.rvLeft), 3)
            val cities = area.findViewById<RecyclerView>(R.id.rvRight)
            rows(cities, 1) // the first province's cities, shown by default, come before a tap
            provinces[2].performClick() // 广东省
            // Tapping 广东省 replaces the right list with its two cities.
            waitFor("the cities of 广东省") { MainTestSupport.texts(cities) == listOf("广州市", "深圳市") }
            // The first city, 广州市, starts the hospital screen for a result from the area screen,
            // handled by a forResult nested inside the outer one.
            cities.getChildAt(0).performClick()
            forResult<SelectHospitalActivity>(area) { h ->
                assertEquals("广州市", h.titleName)
                val list = h.findViewById<RecyclerView>(R.id.rootRecycler)
                // Empty texts are dropped before comparing the first two hospital names.
                waitFor("the hospitals of 广州市") { MainTestSupport.texts(list).filter { it.isNotEmpty() }.take(2) == listOf("广州市第一人民医院", "广东省人民医院") }
                list.getChildAt(0).performClick()
            }
        }
        // Both pickers have finished, so the chosen hospital is back in the editor.
        assertEquals("广州市第一人民医院", e.text(R.id.tvHospital))
        e.click(R.id.llSpecialty)
        // The specialty picker needs a department first.
        assertEquals("请先选择科室", toast())
        forResult<SelectDepartmentActivity>(e.apply { click(R.id.llDepartment) }) {
            val right = it.findViewById<RecyclerView>(R.id.rvRight)
            // The sub-departments of 内科 show on the right without a tap, and the first, 呼吸内科, is
            // picked.
            waitFor("the sub-departments of 内科") { MainTestSupport.texts(right) == listOf("呼吸内科", "消化内科") }
            right.getChildAt(0).performClick()
        }
        forResult<SelectEducationActivity>(e.apply { click(R.id.llEducation) }) {
            rows(it.findViewById(R.id.rootRecycler), 3)[1].performClick() // 硕士
        }
        forResult<SelectFieldActivity>(e.apply { click(R.id.llSpecialty) }) {
            // Saving with nothing selected is refused; rows 0 and 2 are then selected, and the
            // editor joins them with 、.
            val fields = rows(it.findViewById(R.id.rootRecycler), 4)
            it.click(R.id.tvBarRight)
            assertEquals("请选择擅长领域", toast())
            fields[0].performClick()
            fields[2].performClick()
            it.click(R.id.tvBarRight)
        }
        assertEquals("感冒、哮喘", e.text(R.id.tvSpecialty))
        e.click(R.id.btnSubmit)
        // The short ID number is caught only now, after every picker field has passed.
        assertEquals("请输入正确的身份证号", toast())
        e.type(R.id.etIdCard, "44010119900101123X")
        e.click(R.id.btnSubmit)
        // With a valid ID, the practice certificate is the last missing item.
        assertEquals("请上传执业证书", toast())
        photo(e, R.id.ivPractice)
        e.type(R.id.etIntro, "从事呼吸内科十年")
        e.click(R.id.btnSubmit)

        // The submit sets qualificationsStatus to 1 on the stored doctor asynchronously, so d is
        // polled.
        waitFor("the information under review") { d["qualificationsStatus"].asInt == 1 }
        assertEquals(listOf("张明", "44010119900101123X", "1999-09-09", "广州市第一人民医院", "呼吸内科", "硕士", "感冒、哮喘", "从事呼吸内科十年"),
            listOf("name", "idCard", "birthday", "workingHospitalName", "deptName", "education", "specialty", "intro").map { d[it].asString })
        // The avatar URL must serve exactly the bytes that photo wrote.
        assertEquals(png(), URL(d["avatar"].asString).readBytes().toList())
        // After the submit the information screen opens in view-only mode, type 1.
        val shown = start<UserInfoActivity>(started(UserInfoActivity::class.java))
        assertEquals(1, shown.intent.getIntExtra("type", 0))
        waitFor("the information") { shown.text(R.id.tvDepartment) == "呼吸内科" }
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.tvTip).visibility)

        // sent again while under review
        e.click(R.id.btnSubmit)
        // A second submit while under review must be refused by the server.
        waitFor("the refusal") { toast() == "资料审核中，请勿重复提交" }
    }

    /** Taps [row] of [e] and picks a picture in the system picker. */
    private fun photo(e: UserInfoEditorActivity, row: Int) {
        // The click must start the picker at once, since the next for-result intent is read
        // without waiting.
        e.click(row)
        val pick = shadowOf(e).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picked file sits in the screen's cache dir and holds the png bytes that the avatar
        // check compares later.
        val file = File(e.cacheDir, "picked.png").apply { writeBytes(png().toByteArray()) }
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Waits for the work the picked file triggers before the next step.
        MainTestSupport.requestsDone()
    }

    /** A picture's first bytes (binary, not text). */
    private fun png() = listOf(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0x00, 0xFF).map { it.toByte() }
}
