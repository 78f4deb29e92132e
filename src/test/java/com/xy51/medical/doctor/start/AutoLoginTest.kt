/*
 * Tests what happens when start is tapped on the last guide page. A stored phone login signs in
 * again and opens the main screen. A stored WeChat login (type 2) does the same, checked through
 * the server's sessions. A refused or missing login opens the login screen with the stored state
 * cleared. Each test starts from cleared preferences and reads the next started screen.
 */
package com.xy51.medical.doctor.start

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.draneria.base.utils.SPUtil
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.R
import com.xy51.medical.doctor.login.view.activity.LoginActivity
import com.xy51.medical.doctor.start.SplashTest.Companion.launch
import com.xy51.medical.doctor.start.SplashTest.Companion.nextStarted
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import wechat.WeChat

/** Start on the last guide page: the network check, then the stored WeChat or phone login, else the login screen. */
class AutoLoginTest : AppTestBase() {

    @Before
    fun signedOut() {
        // Clearing all stored preferences makes each test start signed out, so only what the test
        // stores decides the path.
        SPUtil.clearAll()
    }

    private fun tapStart(): String {
        val splash = launch()
        val pager = splash.findViewById<ViewPager2>(R.id.splashVp)
        waitFor("the guide pages") { pager.adapter!!.itemCount > 0 }
        // Jumps to the last page without animation, since the start button is used from there.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        splash.findViewById<View>(R.id.startMain).performClick()
        return nextStarted().component!!.className
    }

    private fun storeLogin(password: String) {
        SPUtil.Login.isLogin = true
        SPUtil.Login.username = "13800138000"
        SPUtil.Login.password = password
    }

    @Test
    fun aStoredLoginSignsInAgainAndOpensTheMainScreen() {
        storeLogin("Doctor123")
        assertEquals(MainActivity::class.java.name, tapStart())
        // Signing in with a stored phone and password sets login type 1.
        assertEquals(1, SPUtil.Login.loginType)
        // The new token must map to doctor 1001 in the server's sessions.
        assertEquals("1001", server().db().getAsJsonObject("sessions")[SPUtil.token].asString)
    }

    @Test
    fun aStoredLoginTheServerRefusesGoesToLoginWithTheStateCleared() {
        // A password the server no longer accepts makes the automatic login fail.
        storeLogin("changed elsewhere")
        assertEquals(LoginActivity::class.java.name, tapStart())
        assertEquals("自动登录失败，请手动登录", ShadowToast.getTextOfLatestToast())
        // After the failure the stored username is cleared.
        assertNull(SPUtil.Login.username)
    }

    @Test
    fun withoutAStoredPasswordTheLoginScreenOpensWithTheStateCleared() {
        // An empty stored password skips the sign-in, and the token stored next must also be
        // cleared.
        storeLogin("")
        SPUtil.token = "old"
        assertEquals(LoginActivity::class.java.name, tapStart())
        assertNull("the network check pinged the server's host", ShadowToast.getTextOfLatestToast())
        assertFalse(SPUtil.Login.isLogin)
        assertNull(SPUtil.token)
    }

    @Test
    fun loginType2SignsInWithTheStoredWeChatAccess() {
        // Signs in on the WeChat side, then stores the openid and access token it grants; login
        // type 2 selects that path over the phone login.
        WeChat.signIn("wx-open-1001", "wx-union-1001")
        val wx = WeChat.authorize()
        SPUtil.WxInfo.openid = wx.openid
        SPUtil.WxInfo.accessToken = wx.accessToken
        SPUtil.Login.loginType = 2
        assertEquals(MainActivity::class.java.name, tapStart())
        assertEquals("1001", server().db().getAsJsonObject("sessions")[SPUtil.token].asString)
    }
}
