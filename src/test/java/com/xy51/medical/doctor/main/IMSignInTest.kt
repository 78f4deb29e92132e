/*
 * Checks the IM sign-in through IMServiceImpl, starting each test from the session that
 * MainTestSupport.signIn stores. loginIm reports through the shared callback, which records the
 * outcome in result. Each test polls that field with waitFor before asserting on it and on the IM
 * manager's current login user.
 */
package com.xy51.medical.doctor.main

import com.draneria.base.utils.SPUtil
import com.lannevan.home_export.service.IMService
import com.tencent.imsdk.v2.V2TIMManager
import com.xy51.medical.doctor.home.service_impl.IMServiceImpl
import com.xy51.medical.doctor.support.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** IM sign-in with the user signature the server issues for the session's doctor. */
class IMSignInTest : AppTestBase() {

    /**
     * Stays null until a callback fires; it then holds "ok" on success, otherwise "error "
     * followed by the message.
     */
    private var result: String? = null

    private val callback = object : IMService.IMLoginCallback {
        override fun onError(errorCode: Int, errorMsg: String?) { result = "error $errorMsg" }
        override fun onSuccess() { result = "ok" }
    }

    @Before
    fun signIn() = MainTestSupport.signIn()

    @Test
    fun signsInAndOut() {
        val im = IMServiceImpl()
        im.loginIm("doctor1001", callback)
        waitFor("the IM sign-in") { result != null }
        assertEquals("ok", result)
        assertEquals("doctor1001", V2TIMManager.getInstance().loginUser)
        im.logoutIm()
        assertNull(V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun withoutASessionThereIsNoSignature() {
        // Replaces the token that signIn stored with one that the server's sessions table has no
        // entry for.
        SPUtil.token = "no-such-session"
        IMServiceImpl().loginIm("doctor1001", callback)
        waitFor("the failure") { result != null }
        // Only the word before the first space is compared, so the check holds whatever message
        // follows, even a null one.
        assertEquals("error", result!!.substringBefore(' '))
        assertNull(V2TIMManager.getInstance().loginUser)
    }
}
