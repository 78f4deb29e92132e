/*
 * Declares the registration screen's model and view. The model requests an SMS code and registers.
 * The view hears that the code went out, and that the doctor is registered and signed in.
 */
package com.xy51.medical.doctor.login.contract

import com.xy51.medical.doctor.login.entity.LoginEntity
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import io.reactivex.rxjava3.core.Observer

interface RegisterContract {

    interface Model : IBaseModel {
        /**
         * type is the SMS purpose code passed on to the server.
         */
        fun getPhoneCode(phone: String, type: Int, baseResponse: Observer<BaseEntity>)

        fun register(phone: String, code: String, pwd: String, rpwd: String, baseResponse: BaseResponse<LoginEntity>)
    }

    interface View : IBaseView {
        /** The code was sent; [message] is the server's. */
        fun codeSuccess(message: String)

        /** Registered and signed in. */
        fun success(entity: LoginEntity)
    }
}
