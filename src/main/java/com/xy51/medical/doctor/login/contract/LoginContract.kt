package com.xy51.medical.doctor.login.contract

import com.xy51.medical.doctor.login.entity.LoginEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface LoginContract {

    interface Model : IBaseModel {
        fun login(phone: String, pwd: String, baseResponse: BaseResponse<LoginEntity>)

        fun loginSms(phone: String, code: String, baseResponse: BaseResponse<LoginEntity>)
    }

    interface View : IBaseView {
        /** Signed in; the session is stored. */
        fun success(entity: LoginEntity)

        /** WeChat handed over its user's identity. */
        fun weChatSuccess(unionid: String?)

        /** The WeChat identity is linked to no account yet: a phone number must be bound. */
        fun weChatBind(unionid: String?)
    }
}
