package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.DoctorInfoEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * The doctor's information is shown; editSuccess follows a saved edit.
 */
interface UserInfoContract {
    interface View : IBaseView {
        fun success(entity: DoctorInfoEntity)
        fun editSuccess()
    }

    interface Model : IBaseModel {
    }
}
