package com.xy51.medical.doctor.login.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import io.reactivex.rxjava3.core.Observer
import okhttp3.ResponseBody

/**
 * The password and phone screens share one presenter; each screen overrides the step it runs.
 */
interface EditPasswordContract {

    interface Model : IBaseModel {
        fun checkCode(code: String, phone: String, observer: Observer<ResponseBody>)

        fun changePwd(code: String, pwd: String, rpwd: String, observer: Observer<ResponseBody>)
    }

    interface View : IBaseView {
        /** The signed-in doctor's password was changed. */
        fun changeSuccess() {}

        /** The SMS code was right; [code] is the server's reset code for the next step. */
        fun checkSuccess(code: String) {}

        /** The phone number was bound. */
        fun bindSuccess() {}

        /** The password was reset with the reset code. */
        fun changePwdSuccess() {}
    }
}
