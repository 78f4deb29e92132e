/*
 * Handles doctor sign-up in two steps: getPhoneCode asks UrlService to send a verification code,
 * then register posts phone, code and both password entries. Results go straight to the caller's
 * observer or BaseResponse, and the class holds no state.
 */
package com.xy51.medical.doctor.login.model

import com.xy51.medical.doctor.login.api.UrlService
import com.xy51.medical.doctor.login.contract.RegisterContract
import com.xy51.medical.doctor.login.entity.LoginEntity
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.publicParams
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.core.Observer

class RegisterModel : RegisterContract.Model {
    override fun getPhoneCode(phone: String, type: Int, baseResponse: Observer<BaseEntity>) {
        // The second argument is fixed at 2 for every call, and only the caller's type varies,
        // passed third.
        HttpManager.getInstance().instanceRetrofit(UrlService::class.java).getPhoneCode(phone,2,type).compose(HttpManager.rxUd()).subscribe(baseResponse)
    }

    override fun register(phone: String, code: String, pwd: String, rpwd: String, baseResponse: BaseResponse<LoginEntity>) {
        RetrofitUtils.getInstance().post("/system/api/doctor/register-sms", baseResponse, isUd = true){
            put("phone", phone)
            put("code", code)
            put("pwd", pwd)
            put("rpwd", rpwd)
            publicParams(this)
        }
    }

    override fun detachView() {
    }

}
