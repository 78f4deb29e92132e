package com.xy51.medical.doctor.login.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.login.api.UrlService
import com.xy51.medical.doctor.login.contract.LoginContract
import com.xy51.medical.doctor.login.model.LoginModel
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.publicParams
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import wechat.WeChat

class LoginPresenter : BaseMVPPresenter<LoginContract.View, LoginContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): LoginContract.Model = LoginModel()

    /** In SMS mode [password] is the code; only a password is stored for the automatic sign-in. */
    fun login(account: String, password: String, isLoginSms: Boolean) {
        val response = LoginResponse(view, compositeDisposable, account, if (isLoginSms) null else password, 1) {
            view.success(it)
        }
        if (isLoginSms) model.loginSms(account, password, response) else model.login(account, password, response)
    }

    /** WeChat's sign-in: the WeChat user's access is kept for the automatic sign-in. */
    fun weChatLogin() {
        val identity = WeChat.authorize()
        if (identity == null) {
            view.onFailed("请先安装并登录微信")
            return
        }
        SPUtil.WxInfo.accessToken = identity.accessToken
        SPUtil.WxInfo.openid = identity.openid
        view.weChatSuccess(identity.unionid)
    }

    /** Signs in the account linked to [unionid]; none linked: a phone number must be bound. */
    fun weChatLogin(unionid: String) {
        RetrofitUtils.getInstance().post(UrlService.loginWeChat, LoginResponse(view, compositeDisposable, null, null, 2) {
            if (it.token == null) view.weChatBind(unionid) else view.success(it)
        }) {
            put("unionid", unionid)
            publicParams(this)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
