/*
 * Exercises the account settings screen and the cancellation screen against db. It reaches
 * settings through the doctor's page menu, checks both version-check results by removing the last
 * entry in db's versions, checks the type extra that the password and phone rows send, and ends
 * the session through the log-out and cancellation dialogs. Both flows end by asserting that the
 * login screen was started and SPUtil.token is null.
 */
package com.xy51.medical.doctor.mine

import android.widget.CheckBox
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.draneria.base.utils.SPUtil
import com.google.gson.JsonElement
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.login.view.activity.LoginActivity
import com.xy51.medical.doctor.login.view.activity.SelfPhoneActivity
import com.xy51.medical.doctor.main.MainTestSupport
import com.xy51.medical.doctor.mine.MineTestSupport.click
import com.xy51.medical.doctor.mine.MineTestSupport.db
import com.xy51.medical.doctor.mine.MineTestSupport.doctor
import com.xy51.medical.doctor.mine.MineTestSupport.started
import com.xy51.medical.doctor.mine.MineTestSupport.tapMenu
import com.xy51.medical.doctor.mine.MineTestSupport.text
import com.xy51.medical.doctor.mine.MineTestSupport.toast
import com.xy51.medical.doctor.mine.view.activity.LogoffActivity
import com.xy51.medical.doctor.mine.view.activity.SettingActivity
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** 账号设置: version check, the password and phone flows, log out; cancelling the account. */
class SettingsTest : AppTestBase() {

    /**
     * This is used only right after an action that shows a MaterialDialog, because the cast fails
     * for any other dialog type.
     */
    private fun latestMaterialDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    @Test
    fun settingsCheckTheVersionChangeThePasswordAndLogOut() {
        MainTestSupport.signIn()
        val (_, me) = MineTestSupport.doctorsPage()
        tapMenu(me, "账号设置")
        val s = start<SettingActivity>(started(SettingActivity::class.java))
        assertEquals("v1.0.0", s.text(R.id.tvVersion))
        // Counting the shown dialogs first means the wait needs a new dialog, not one shown
        // earlier.
        val shown = ShadowDialog.getShownDialogs().size
        s.click(R.id.llVersion)
        waitFor("the update dialog") { ShadowDialog.getShownDialogs().size > shown && ShadowDialog.getLatestDialog() is MaterialDialog }
        assertTrue(MainTestSupport.texts(latestMaterialDialog().view).any { "修复已知问题" in it })
        latestMaterialDialog().dismiss()
        val versions = db.getAsJsonArray("versions")
        // Without its last entry, the version check finds nothing newer. The entry is re-added in
        // finally, so db keeps it even if the wait fails.
        val newer: JsonElement = versions.remove(versions.size() - 1)
        try {
            s.click(R.id.llVersion)
            waitFor("the newest") { toast() == "当前已是最新版本" }
        } finally {
            versions.add(newer)
        }

        s.click(R.id.llPassword)
        // The password and phone rows open the same screen, told apart by type 1 and type 0.
        assertEquals(1, started(SelfPhoneActivity::class.java).getIntExtra("type", -1))
        s.click(R.id.llPhone)
        assertEquals(0, started(SelfPhoneActivity::class.java).getIntExtra("type", -1))

        s.click(R.id.btnLogout)
        latestMaterialDialog().getActionButton(WhichButton.POSITIVE).performClick()
        started(LoginActivity::class.java)
        assertNull(SPUtil.token)
    }

    @Test
    fun cancellingTheAccountEndsTheSession() {
        MineTestSupport.signInAs("1082", "name" to "吴医生", "qualificationsStatus" to 2)
        start(MainActivity::class.java)
        val s = start(SettingActivity::class.java)
        s.click(R.id.llLogoff)
        val l = start<LogoffActivity>(started(LogoffActivity::class.java))
        waitFor("the notice") { "无法恢复" in l.text(R.id.tvContent) }
        l.click(R.id.btnLogoff)
        assertEquals("请先阅读并勾选对应的协议", toast())
        l.findViewById<CheckBox>(R.id.cbPrivacy).isChecked = true
        l.click(R.id.btnLogoff)
        // The negative button keeps the account, so the doctor is still present in db.
        latestMaterialDialog().getActionButton(WhichButton.NEGATIVE).performClick()
        assertTrue(doctor("1082") != null)
        l.click(R.id.btnLogoff)
        latestMaterialDialog().getActionButton(WhichButton.POSITIVE).performClick()
        // Confirming removes both the doctor record and its "session-1082" entry from db.
        waitFor("the account and its session gone") { doctor("1082") == null && !db.getAsJsonObject("sessions").has("session-1082") }
        waitFor("the cancellation") { toast() == "用户注销成功" }
        started(LoginActivity::class.java)
        assertNull(SPUtil.token)
    }
}
