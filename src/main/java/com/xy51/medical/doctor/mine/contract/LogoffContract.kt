/*
 * MVP contract whose view is told, with no data, that logout succeeded; the model is empty.
 */
package com.xy51.medical.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface LogoffContract {
    interface View : IBaseView {
        fun logoutSuccess()
    }
    interface Model : IBaseModel {
    }
}
