package com.xy51.medical.doctor.login.service_impl

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login.api.UrlService
import com.xy51.medical.doctor.login.model.LoginModel
import com.xy51.medical.doctor.login.model.RegisterModel
import com.xy51.medical.doctor.login.presenter.LoginResponse
import com.xy51.medical.doctor.login.presenter.entityObserver
import com.xy51.medical.doctor.login.view.activity.LoginActivity
import com.xy51.medical.doctor.login.view.activity.SelfPhoneActivity
import com.xy51.medical.doctor.login_export.service.LoginService
import com.xy51.medical.doctor.push.MPaasImpl
import com.lannevan.home_export.service.IMService
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.intent
import com.draneria.base.utils.publicParams
import com.draneria.network.utils.RetrofitUtils
import wechat.WeChat

/**
 * The login module's service for the other modules (provider /login_service/login). Results arrive on the main
 * thread.
 */
class LoginServiceImpl : LoginService {
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context
    }

    /** Verify the own phone (the stored username) first; [type] 0 then binds a new phone, else sets a password. */
    override fun startEditPassword(type: Int) {
        context.startActivity(context.intent(SelfPhoneActivity::class.java) {
            putExtra("phone", SPUtil.Login.username)
            putExtra("type", type)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /** Ends the session on this device (IM, push, stored session) and opens the login screen alone. */
    override fun logout(loginListener: LoginService.LoginListener?) {
        ARouter.getInstance().navigation(IMService::class.java)?.logoutIm()
        MPaasImpl.unBind()
        SPUtil.clearAll()
        context.startActivity(context.intent(LoginActivity::class.java) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        loginListener?.success()
    }

    /** Signs in again with the stored phone and password. */
    override fun cacheLogin(loginListener: LoginService.LoginListener) {
        val phone = SPUtil.Login.username ?: ""
        val pwd = SPUtil.Login.password ?: ""
        LoginModel().login(phone, pwd, LoginResponse(null, null, phone, pwd, 1, loginListener::failure) {
            loginListener.success()
        })
    }

    /** Signs in again with the stored WeChat access, while WeChat still vouches for it. */
    override fun weChatCacheLogin(loginListener: LoginService.LoginListener) {
        val unionid = WeChat.userInfo(SPUtil.WxInfo.accessToken, SPUtil.WxInfo.openid ?: "")
        if (unionid == null) {
            loginListener.failure("微信授权已失效，请重新登录")
            return
        }
        RetrofitUtils.getInstance().post(UrlService.loginWeChat, LoginResponse(null, null, SPUtil.Login.username, null, 2, loginListener::failure) {
            if (it.token == null) loginListener.failure("该微信未绑定账号") else loginListener.success()
        }) {
            put("unionid", unionid)
            publicParams(this)
        }
    }

    override fun getSmsCode(phone: String, type: Int, smsCodeListener: LoginService.SmsCodeListener) {
        RegisterModel().getPhoneCode(phone, type, entityObserver({ smsCodeListener.success() }, smsCodeListener::failure))
    }
}
