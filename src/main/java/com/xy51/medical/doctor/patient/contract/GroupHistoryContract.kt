package com.xy51.medical.doctor.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.patient.entity.GroupHistoryEntity

interface GroupHistoryContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        /** One page of sent group messages. */
        fun success(list: MutableList<GroupHistoryEntity>)
    }
}
