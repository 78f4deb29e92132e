/*
 * Sends the password-reset requests: checkCode posts phone and code to the reset-code endpoint,
 * and changePwd submits the new password pair through UrlService. No state is kept, and replies
 * and errors go only to the caller's observer.
 */
package com.xy51.medical.doctor.login.model

import com.xy51.medical.doctor.login.api.UrlService
import com.xy51.medical.doctor.login.contract.EditPasswordContract
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer
import okhttp3.ResponseBody

class EditPasswordModel : EditPasswordContract.Model {
    override fun detachView() {
    }

    override fun checkCode(code: String, phone: String, observer: Observer<ResponseBody>) {
        RetrofitUtils.getInstance()
            .post("/system/api/doctor/reset-pwd-code", observer, isMap = false) {
                put("code", code)
                put("phone", phone)
            }
    }

    /**
     * Order matters: resetPwd receives pwd, code, rpwd, not this method's code-first order.
     */
    override fun changePwd(code: String, pwd: String, rpwd: String, observer: Observer<ResponseBody>) {
        HttpManager.getInstance().instanceRetrofit(UrlService::class.java)
            .resetPwd(pwd, code, rpwd)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }
}
