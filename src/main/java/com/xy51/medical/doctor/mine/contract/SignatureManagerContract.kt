package com.xy51.medical.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract whose view gets the signature image path as a string on success; the model is
 * empty.
 */
interface SignatureManagerContract {
    interface View : IBaseView {
        fun success(imgPath: String)
    }
    interface Model : IBaseModel {
    }
}
