package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.DepartmentEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract whose view gets department lists through two callbacks, leftSuccess and
 * rightSuccess, each DepartmentEntity list feeding one side.
 */
interface SelectDepartmentContract {
    interface View : IBaseView {
        fun leftSuccess(list: List<DepartmentEntity>)
        fun rightSuccess(list: List<DepartmentEntity>)
    }

    interface Model : IBaseModel {
    }
}
