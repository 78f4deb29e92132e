/*
 * Exercises the login module through its screens and through the LoginService found with ARouter.
 * Each test checks the server's JSON database (doctors, smsCodes, sessions, refreshTokens, wechat)
 * and the session SPUtil keeps. Each screen that another screen starts by intent is started here
 * by hand from that intent, taken with started(). SMS codes are read back from the database under
 * "phone:type" keys. Tests share the database, so each one uses its own phone numbers and account
 * ids.
 */
package com.xy51.medical.doctor.login

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.activity.view.activity.RichTextActivity
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.google.gson.JsonObject
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.login.view.activity.BindPhoneActivity
import com.xy51.medical.doctor.login.view.activity.EditPasswordActivity
import com.xy51.medical.doctor.login.view.activity.ForgetPwdOneActivity
import com.xy51.medical.doctor.login.view.activity.ForgetPwdTwoActivity
import com.xy51.medical.doctor.login.view.activity.LoginActivity
import com.xy51.medical.doctor.login.view.activity.RegisterActivity
import com.xy51.medical.doctor.login.view.activity.SelfPhoneActivity
import com.xy51.medical.doctor.login_export.service.LoginService
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import wechat.WeChat

/** The login module's jobs, driven from its screens against the stand-in server. */
class LoginTest : AppTestBase() {
    /**
     * A getter, so every use reads server().db() afresh.
     */
    private val db get() = server().db()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.agree() { findViewById<CheckBox>(R.id.cbPrivacy).isChecked = true }

    /** A doctor of this test alone (tests share the server). */
    private fun account(id: String, phone: String, pwd: String = "Old12345") = JsonObject().apply {
        addProperty("id", id); addProperty("phone", phone); addProperty("password", pwd); addProperty("imId", "doctor$id")
        db.getAsJsonArray("doctors").add(this)
    }

    /**
     * first() throws if no doctor has this id.
     */
    private fun doctor(id: String) = db.getAsJsonArray("doctors").map { it.asJsonObject }.first { it["id"].asString == id }

    /**
     * Null when no toast has shown since the last ShadowToast.reset().
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The next screen started, skipping others (e.g. a main screen of an earlier login) until one of [cls]. */
    private fun started(cls: Class<*>? = null): Intent {
        var next: Intent? = null
        waitFor("an activity started") {
            // Each read pops an intent off the app's queue, so intents skipped while looking for
            // [cls] are gone for later calls; with [cls] null, the first intent is returned.
            next = shadowOf(app()).nextStartedActivity
            while (cls != null && next != null && next!!.component?.className != cls.name) next = shadowOf(app()).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** Clicks [send] on [screen]; the code the server issued to [phone] for [type]. */
    private fun smsCode(screen: Activity, send: Int, phone: String, type: Int): String {
        screen.click(send)
        // Waits for both the stored code and the disabled send button, that is, for the countdown
        // to have started. Phone 13800138000 with type 1 is read under "13800138000:1".
        waitFor("the code") { db.getAsJsonObject("smsCodes").has("$phone:$type") && !screen.findViewById<TextView>(send).isEnabled }
        return db.getAsJsonObject("smsCodes")["$phone:$type"].asString
    }

    /** The login screen with the privacy sheet agreed to. */
    private fun loginScreen(): LoginActivity = start(LoginActivity::class.java).also {
        // Accepts the privacy dialog the login screen shows when it starts; the reset makes later
        // toast() calls see only this screen's messages.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvConfirm).performClick()
        ShadowToast.reset()
    }

    /** Logs in with a password from the screen: null when signed in, else the message shown. */
    private fun passwordLogin(phone: String, pwd: String): String? {
        val a = loginScreen()
        // Switches to password mode, which shows tvRetPassword instead of btnSendCode.
        a.click(R.id.tvLoginType)
        a.type(R.id.editUsername, phone)
        a.type(R.id.editPassword, pwd)
        a.agree()
        a.click(R.id.btnLogin)
        // Ends on either outcome: a token stored on success, or a toast on failure.
        waitFor("the login") { SPUtil.token != null || toast() != null }
        // On success the next started intent must be the main screen.
        if (toast() == null) assertEquals(MainActivity::class.java.name, started().component!!.className)
        return toast()
    }

    @Test
    fun smsCodeLogin() {
        val a = loginScreen()
        a.click(R.id.btnLogin)
        assertEquals("请输入手机号", toast())
        a.type(R.id.editUsername, "1380013")
        a.click(R.id.btnLogin)
        // The phone is checked locally, empty first and then malformed, before any code is sent.
        assertEquals("请输入正确的手机号", toast())

        a.type(R.id.editUsername, "13800138000")
        val code = smsCode(a, R.id.btnSendCode, "13800138000", 1)
        // The countdown text appears right after sending.
        assertEquals("59秒后重新获取", a.text(R.id.btnSendCode))
        a.agree()
        // Picks a wrong code that cannot match the real one: 111111 if the real code happens to be
        // 000000.
        a.type(R.id.editPassword, if (code == "000000") "111111" else "000000")
        a.click(R.id.btnLogin)
        waitFor("the message") { toast() == "验证码错误" }
        assertNull(SPUtil.token)

        a.type(R.id.editPassword, code)
        a.click(R.id.btnLogin)
        waitFor("the session") { SPUtil.token != null }
        // The server's sessions map each token to a doctor id.
        assertEquals("1001", db.getAsJsonObject("sessions")[SPUtil.token].asString)
        assertEquals("doctor1001", SPUtil.imId)
        assertTrue(SPUtil.Login.isLogin)
        assertEquals("13800138000", SPUtil.Login.username)
        // An SMS login stores no password and records login type 1.
        assertNull(SPUtil.Login.password)
        assertEquals(1, SPUtil.Login.loginType)
        assertTrue(a.isFinishing) // after asking for /app/mainActivity
    }

    @Test
    fun loginModeSwitchShowsTheControlsOfTheMode() {
        val a = loginScreen()
        // Lists which of the two mode-specific controls are visible.
        fun shown() = listOf(R.id.btnSendCode, R.id.tvRetPassword).filter { a.findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(R.id.btnSendCode), shown())
        a.click(R.id.tvLoginType)
        assertEquals(listOf(R.id.tvRetPassword), shown())
        a.click(R.id.tvLoginType)
        assertEquals(listOf(R.id.btnSendCode), shown())
    }

    @Test
    fun passwordLogin() {
        account("3002", "13900000002", "Secret12")
        assertEquals("手机号或密码错误", passwordLogin("13900000002", "Wrong12"))
        assertNull(passwordLogin("13900000002", "Secret12"))
        assertEquals("3002", db.getAsJsonObject("sessions")[SPUtil.token].asString)
        // A password login caches the password and is given a refresh token the server recorded.
        assertEquals("Secret12", SPUtil.Login.password)
        assertTrue(db.getAsJsonObject("refreshTokens").has(SPUtil.refreshToken))
    }

    @Test
    fun privacySheetAndDocuments() {
        val a = start(LoginActivity::class.java)
        val sheet = ShadowDialog.getLatestDialog()
        val tvContent = sheet.findViewById<TextView>(R.id.tvContent)
        val content = tvContent.text as Spanned
        // Sorting the spans by start keeps the links in text order. Each click is checked by the
        // "type" extra of the intent it starts.
        val links = content.getSpans(0, content.length, ClickableSpan::class.java).sortedBy { content.getSpanStart(it) }
        assertEquals(listOf(11, 30), links.map { it.onClick(tvContent); started().getIntExtra("type", 0) })
        sheet.findViewById<TextView>(R.id.tvConfirm).performClick()
        waitFor("the sheet to close") { !sheet.isShowing }
        assertTrue(AndroidSPUtil.isFirst())

        a.click(R.id.tvProtocolUser)
        // The document screen is started from the intent to check the title it loads.
        val doc = start<RichTextActivity>(started())
        waitFor("the agreement") { doc.titleName == "注册及服务协议" }
        a.click(R.id.tvProtocolPrivacy)
        assertEquals(11, started().getIntExtra("type", 0))

        val b = start(LoginActivity::class.java)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvCancel).performClick()
        // Cancelling the privacy dialog closes the login screen.
        assertTrue(b.isFinishing)
    }

    @Test
    fun register() {
        val login = loginScreen()
        login.type(R.id.editUsername, "13900000004")
        login.click(R.id.tvNewUser)
        val r = start<RegisterActivity>(started())
        // The phone typed on the login screen is carried over to registration.
        assertEquals("13900000004", r.text(R.id.editPhone))
        val code = smsCode(r, R.id.btnSendCode, "13900000004", 2)
        r.type(R.id.editPhoneCode, code)
        r.type(R.id.editPassword, "Pwd12345")
        r.agree()
        r.click(R.id.btnLogin)
        waitFor("the new account") { r.isFinishing }
        val d = db.getAsJsonArray("doctors").map { it.asJsonObject }.first { it["phone"].asString == "13900000004" }
        assertEquals("Pwd12345", d["password"].asString)
        // Registering also signs the new doctor in.
        assertEquals(d["id"].asString, db.getAsJsonObject("sessions")[SPUtil.token].asString)

        val again = start(RegisterActivity::class.java)
        again.click(R.id.btnLogin)
        assertEquals("请输入手机号", toast())
        again.click(R.id.btnSendCode)
        // Sending a code for an empty phone reports the bad number asynchronously, hence the wait.
        waitFor("the server's check") { toast() == "请输入正确的手机号" }
    }

    @Test
    fun forgotPasswordInTwoSteps() {
        account("3005", "13900000005")
        loginScreen().click(R.id.tvRetPassword)
        val one = start<ForgetPwdOneActivity>(started())
        one.click(R.id.btnNext)
        assertEquals("请输入手机号", toast())
        one.type(R.id.editPhone, "13900000005")
        val code = smsCode(one, R.id.btnSendCode, "13900000005", 4)
        one.type(R.id.editPhoneCode, code)
        one.click(R.id.btnNext)
        val two = start<ForgetPwdTwoActivity>(started())
        two.type(R.id.editPassword, "New12345")
        two.type(R.id.editPasswordAgain, "New12346")
        two.click(R.id.btnConfirm)
        // A mismatched repeat is rejected before any request is made.
        assertEquals("两次输入的密码不一致", toast())
        two.type(R.id.editPasswordAgain, "New12345")
        two.click(R.id.btnConfirm)
        waitFor("the reset") { two.isFinishing }
        // After the reset the default password no longer works and the new one does.
        assertEquals("手机号或密码错误", passwordLogin("13900000005", "Old12345"))
        assertNull(passwordLogin("13900000005", "New12345"))
    }

    @Test
    fun ownPhoneThenNewPasswordOrNewPhone() {
        account("3006", "13900000006")
        // Signs in first, so the service's screens have a session and a phone to show.
        assertNull(passwordLogin("13900000006", "Old12345"))
        val service = ARouter.getInstance().navigation(LoginService::class.java)

        // With 1, the flow after verifying the own phone leads to EditPasswordActivity; with 0,
        // below, it leads to BindPhoneActivity.
        service.startEditPassword(1)
        val self = start<SelfPhoneActivity>(started())
        assertEquals("13900000006", self.text(R.id.tvPhone))
        self.type(R.id.etCode, smsCode(self, R.id.btnSendCode, "13900000006", 4))
        self.click(R.id.btnNext)
        val edit = start<EditPasswordActivity>(started())
        assertEquals("13900000006", edit.text(R.id.editUsername))
        edit.type(R.id.editPassword, "New12345")
        edit.click(R.id.btnLogin)
        waitFor("the new password") { edit.isFinishing }
        assertEquals("New12345", doctor("3006")["password"].asString)
        // The cached password in SPUtil follows the change.
        assertEquals("New12345", SPUtil.Login.password)

        service.startEditPassword(0)
        val self2 = start<SelfPhoneActivity>(started())
        self2.type(R.id.etCode, smsCode(self2, R.id.btnSendCode, "13900000006", 4))
        self2.click(R.id.btnNext)
        val bind = start<BindPhoneActivity>(started())
        bind.type(R.id.editPhone, "13900000016")
        bind.type(R.id.editPhoneCode, smsCode(bind, R.id.btnSendCode, "13900000016", 3))
        bind.click(R.id.btnLogin)
        waitFor("the new phone") { bind.isFinishing }
        assertEquals("13900000016", doctor("3006")["phone"].asString)
        // The cached username follows the new phone.
        assertEquals("13900000016", SPUtil.Login.username)
    }

    @Test
    fun weChatLogin() {
        WeChat.signIn("wx-open-1001", "wx-union-1001")
        val a = loginScreen()
        a.agree()
        a.click(R.id.ivWeChatLogin)
        waitFor("the session") { SPUtil.token != null }
        assertEquals("1001", db.getAsJsonObject("sessions")[SPUtil.token].asString)
        assertEquals(2, SPUtil.Login.loginType)
        assertEquals("wx-open-1001", SPUtil.WxInfo.openid)
        assertTrue(a.isFinishing)

        account("3008", "13900000008")
        WeChat.signIn("wx-open-3008", "wx-union-3008")
        val b = loginScreen()
        b.agree()
        b.click(R.id.ivWeChatLogin)
        // Skips the main-screen intent that the first WeChat login left queued.
        val intent = started(BindPhoneActivity::class.java)
        assertEquals(2, intent.getIntExtra("bindType", 0))
        assertEquals("wx-union-3008", intent.getStringExtra("unionid"))
        val bind = start<BindPhoneActivity>(intent)
        bind.type(R.id.editPhone, "13900000008")
        bind.type(R.id.editPhoneCode, smsCode(bind, R.id.btnSendCode, "13900000008", 3))
        bind.click(R.id.btnLogin)
        waitFor("the binding") { bind.isFinishing }
        // Binding records the unionid against the doctor id and signs that doctor in.
        assertEquals("3008", db.getAsJsonObject("wechat")["wx-union-3008"].asString)
        assertEquals("3008", db.getAsJsonObject("sessions")[SPUtil.token].asString)
        assertEquals(2, SPUtil.Login.loginType)
        assertTrue(b.isFinishing)
    }

    /**
     * Serves as both listener types; done() turns true once either callback has fired.
     */
    class Result : LoginService.LoginListener, LoginService.SmsCodeListener {
        var ok = false
        var error: String? = null
        override fun success() { ok = true }
        override fun failure(error: String) { this.error = error }
        fun done() = ok || error != null
    }

    /**
     * Runs the call with a fresh Result and waits until it reports back.
     */
    private fun call(block: (Result) -> Unit) = Result().also { r -> block(r); waitFor("the service") { r.done() } }

    @Test
    fun loginServiceForOtherModules() {
        val service = ARouter.getInstance().navigation(LoginService::class.java)
        assertTrue(call { service.getSmsCode("13800138000", 4, it) }.ok)
        assertTrue(db.getAsJsonObject("smsCodes").has("13800138000:4"))
        assertEquals("请输入正确的手机号", call { service.getSmsCode("", 1, it) }.error)

        // Clears everything, so cacheLogin works only from the username and password set here.
        SPUtil.clearAll()
        SPUtil.Login.username = "13800138000"
        SPUtil.Login.password = "Doctor123"
        assertTrue(call { service.cacheLogin(it) }.ok)
        assertEquals("1001", db.getAsJsonObject("sessions")[SPUtil.token].asString)
        SPUtil.Login.password = "wrong"
        assertEquals("手机号或密码错误", call { service.cacheLogin(it) }.error)

        WeChat.signIn("wx-open-1001", "wx-union-1001")
        val wx = WeChat.authorize()
        SPUtil.WxInfo.openid = wx.openid
        SPUtil.WxInfo.accessToken = "forged"
        // An access token that does not match the authorized one is refused with this message.
        assertEquals("微信授权已失效，请重新登录", call { service.weChatCacheLogin(it) }.error)
        SPUtil.WxInfo.accessToken = wx.accessToken
        // Clearing the token means the successful call must have created a new session.
        SPUtil.token = null
        assertTrue(call { service.weChatCacheLogin(it) }.ok)
        assertEquals("1001", db.getAsJsonObject("sessions")[SPUtil.token].asString)

        assertTrue(call { service.logout(it) }.ok)
        assertNull(SPUtil.token)
        assertFalse(SPUtil.Login.isLogin)
        val login = started()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The login screen opened after logout clears the task beneath it.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
