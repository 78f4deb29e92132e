package com.xy51.medical.doctor.login.presenter

import com.xy51.medical.doctor.login.entity.LoginEntity
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.toErrorTextFix
import com.draneria.base.utils.SPUtil
import com.draneria.mvp.base.IBaseView
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The reply of a sign-in call: a session (one with a token) is stored as the app reads it (SPUtil, SPUtil.Login
 * with [username], [password] and [loginType]: 1 phone, 2 WeChat), then [done] gets the entity.
 */
class LoginResponse(
    view: IBaseView?,
    disposables: CompositeDisposable?,
    private val username: String?,
    private val password: String?,
    private val loginType: Int,
    private val failed: (String) -> Unit = {},
    private val done: (LoginEntity) -> Unit
) : BaseResponse<LoginEntity>(LoginEntity::class.java, view, disposables) {

    override fun onSuccess(entity: LoginEntity) {
        if (entity.token != null) {
            SPUtil.token = entity.token
            SPUtil.refreshToken = entity.refreshToken
            SPUtil.imId = entity.imId
            SPUtil.Login.isLogin = true
            SPUtil.Login.username = username
            SPUtil.Login.password = password
            SPUtil.Login.loginType = loginType
        }
        done(entity)
    }

    override fun onFailure(message: String) = failed(message)

    override fun onSuccess(entity: List<LoginEntity>) {}

    override fun onStartNetwork(disposable: Disposable) {}

    override fun onFinishNetwork() {}
}

/**
 * An observer of a reply read as BaseEntity: the success code gives [success] the server's message, any other
 * reply or error gives [failure] its message.
 */
fun entityObserver(success: (String) -> Unit, failure: (String) -> Unit) = object : Observer<BaseEntity> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: BaseEntity) = if (t.code == HttpManager.codeValue) success(t.message ?: "") else failure(t.message ?: "")

    override fun onError(e: Throwable) = failure(e.toErrorTextFix())

    override fun onComplete() {}
}
