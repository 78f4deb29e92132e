/*
 * MVP contract for changing certification info: the view first gets the loaded ParamAuth, then a
 * no-argument callback once an update succeeds.
 */
package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.model.ParamAuth
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuthChangeContract {
    interface View : IBaseView {
        fun success(entity: ParamAuth)
        fun updateSuccess()
    }
    interface Model : IBaseModel {
    }
}
