package com.xy51.medical.doctor.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.patient.entity.GroupListEntity

interface GroupManageContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        /** The doctor's groups. */
        fun success(list: MutableList<GroupListEntity>)

        /** A group was added, renamed or deleted. */
        fun changeSuccess()
    }
}
