/*
 * Logs a doctor in by password or by SMS code. Both methods post with isUd set and hand the
 * builder to publicParams last. The reply, typed as LoginEntity, is left to the caller's
 * BaseResponse, and nothing is stored.
 */
package com.xy51.medical.doctor.login.model

import com.xy51.medical.doctor.login.contract.LoginContract
import com.xy51.medical.doctor.login.entity.LoginEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.publicParams
import com.draneria.network.utils.RetrofitUtils

class LoginModel : LoginContract.Model{
    override fun detachView() {
    }

    override fun login(phone: String, pwd: String, baseResponse: BaseResponse<LoginEntity>) {
        RetrofitUtils.getInstance().post("/system/api/doctor/login", baseResponse, isUd = true){
            put("phone", phone)
            put("pwd", pwd)
            publicParams(this)
        }
    }

    /**
     * Same request shape as login, but code replaces pwd and the endpoint is login-sms.
     */
    override fun loginSms(phone: String, code: String, baseResponse: BaseResponse<LoginEntity>) {
        RetrofitUtils.getInstance().post("/system/api/doctor/login-sms", baseResponse, isUd = true){
            put("phone", phone)
            put("code", code)
            publicParams(this)
        }
    }


}
