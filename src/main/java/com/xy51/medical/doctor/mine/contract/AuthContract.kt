/*
 * MVP contract whose view receives one loaded ParamAuth; the model declares nothing beyond
 * IBaseModel.
 */
package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.model.ParamAuth
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuthContract {
    interface View : IBaseView {
        fun success(paramAuth: ParamAuth)
    }
    interface Model : IBaseModel {
    }
}
