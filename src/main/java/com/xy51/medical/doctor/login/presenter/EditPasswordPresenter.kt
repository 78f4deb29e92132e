package com.xy51.medical.doctor.login.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.login.api.UrlService
import com.xy51.medical.doctor.login.contract.EditPasswordContract
import com.xy51.medical.doctor.login.model.EditPasswordModel
import com.draneria.base.http.toErrorTextFix
import com.draneria.base.utils.SPUtil
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class EditPasswordPresenter : BaseMVPPresenter<EditPasswordContract.View, EditPasswordContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    private val api get() = HttpManager.getInstance().instanceRetrofit(UrlService::class.java)

    override fun createModel(): EditPasswordContract.Model = EditPasswordModel()

    /** Checks the code (type 4) sent to [phone]; the reply's data is the reset code. */
    fun checkCode(code: String, phone: String) {
        model.checkCode(code, phone, reply { view.checkSuccess(it ?: "") })
    }

    /** Sets the password of the account the reset [code] was issued for. */
    fun changePwd(code: String, pwd: String, rpwd: String) {
        model.changePwd(code, pwd, rpwd, reply { view.changePwdSuccess() })
    }

    /** Sets the signed-in doctor's password; the stored one follows for the automatic sign-in. */
    fun updatePwd(pwd: String) {
        api.updatePwd(pwd, pwd).compose(HttpManager.rxUd()).subscribe(reply {
            SPUtil.Login.password = pwd
            view.changeSuccess()
        })
    }

    /** See [UrlService.bindPhone]; a WeChat binding signs in. [phone] is the account's phone from now on. */
    fun bindPhone(phone: String, code: String, unionid: String?, fcode: String?) {
        api.bindPhone(phone, code, unionid, fcode).compose(HttpManager.rxUd())
            .subscribe(LoginResponse(view, compositeDisposable, phone, null, 2) {
                SPUtil.Login.username = phone
                view.bindSuccess()
            })
    }

    /** A reply whose data is passed on as its JSON text when the code is the success code. */
    private fun reply(onData: (String?) -> Unit) = object : Observer<ResponseBody> {
        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
            view.beforeNetwork()
        }

        override fun onNext(t: ResponseBody) {
            val json = JSONObject.parseObject(t.string())
            if (json.getInteger(HttpManager.codeName) == HttpManager.codeValue) onData(json.getString(HttpManager.dataName))
            else view.onFailed(json.getString(HttpManager.msgName))
        }

        override fun onError(e: Throwable) = view.onFailed(e.toErrorTextFix())

        override fun onComplete() = view.afterNetwork()
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
