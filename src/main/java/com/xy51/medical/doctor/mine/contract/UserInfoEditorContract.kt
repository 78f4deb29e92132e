/*
 * The view adds one callback to IBaseView, and the model adds nothing to IBaseModel.
 */
package com.xy51.medical.doctor.mine.contract


import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * submitSuccess follows the accepted form.
 */
interface UserInfoEditorContract {
    interface View : IBaseView {
        fun submitSuccess()
    }

    interface Model : IBaseModel {
    }
}
