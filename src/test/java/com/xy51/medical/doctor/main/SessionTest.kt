package com.xy51.medical.doctor.main

import com.draneria.base.entity.LoginEvent
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.xy51.medical.doctor.MainActivity
import com.xy51.medical.doctor.support.AppTestBase
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The session on the main screen: the token refresh on entering it and the LoginEvent flows.
 */
class SessionTest : AppTestBase() {

    @Before
    fun signIn() = MainTestSupport.signIn()

    @Test
    fun enteringMainTradesTheRefreshTokenForANewSession() {
        val refresh = server().db().getAsJsonObject("refreshTokens")
        refresh.addProperty("refresh-1001", "1001")
        SPUtil.refreshToken = "refresh-1001"
        start(MainActivity::class.java)
        waitFor("the new token") { SPUtil.token != MainTestSupport.TOKEN }
        assertEquals("1001", server().db().getAsJsonObject("sessions").get(SPUtil.token).asString)
        assertFalse(refresh.has("refresh-1001"))
        assertEquals("1001", refresh.get(SPUtil.refreshToken).asString)
        assertNotEquals("refresh-1001", SPUtil.refreshToken)
    }

    @Test
    fun privacyAgreedTurnsPushOnAndLogoutUnbinds() {
        AndroidSPUtil.pushToken = "push-token-1"
        start(MainActivity::class.java)
        EventBus.getDefault().post(LoginEvent(4))
        waitFor("push consent") { MainTestSupport.privacyAgreed() }
        EventBus.getDefault().post(LoginEvent(2))
        waitFor("push consent withdrawn") { !MainTestSupport.privacyAgreed() }
    }

    /** Flow 3 (runs on entering main): cacheLogin, the doctor's profile, push consent. */
    @Test
    fun enteringMainAfterLoginLoadsTheProfileAndTurnsPushOn() {
        SPUtil.Login.isLogin = true
        SPUtil.Login.loginType = 1
        SPUtil.Login.username = "13800138000"
        SPUtil.Login.password = "Doctor123"
        SPUtil.userInfoEntity = null
        start(MainActivity::class.java)
        waitFor("push consent after the profile") { MainTestSupport.privacyAgreed() }
        assertEquals("李医生", SPUtil.userInfoEntity!!.name)
    }

    /** Flow 1: an expired session (code 401) logs out. */
    @Test
    fun anExpiredSessionLogsOut() {
        start(MainActivity::class.java)
        EventBus.getDefault().post(LoginEvent(1))
        waitFor("the stored session to end") { SPUtil.token.isNullOrEmpty() }
        assertTrue(SPUtil.imId.isNullOrEmpty())
    }
}
