/*
 * Declares the login feature's service as an ARouter IProvider, so callers fetch it by route
 * rather than constructing it. Logout, the two cache logins and the SMS code request report back
 * through listener interfaces, each holding a success callback and a failure(error) callback.
 */
package com.xy51.medical.doctor.login_export.service

import com.alibaba.android.arouter.facade.template.IProvider

interface LoginService : IProvider {

    //启动修改密码页面
    fun startEditPassword(type: Int)

    /**
     * 退出登录
     */
    fun logout(loginListener: LoginListener?)

    /**
     * Used by logout and both cache-login calls. It is nullable only for logout, so a logout
     * caller may pass no listener at all.
     */
    interface LoginListener {
        fun success()
        fun failure(error: String)
    }

    fun cacheLogin(loginListener: LoginListener)

    fun weChatCacheLogin(loginListener: LoginListener)

    //获取短信验证码
    fun getSmsCode(phone: String, type: Int, smsCodeListener: SmsCodeListener)

    interface SmsCodeListener {
        fun success()
        fun failure(error: String)
    }

}
