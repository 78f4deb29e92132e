package com.xy51.medical.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract whose view is told, with no data, that a signature request succeeded.
 */
interface SignatureContract {
    interface View : IBaseView {
        fun success()
    }
    interface Model : IBaseModel {
    }
}
