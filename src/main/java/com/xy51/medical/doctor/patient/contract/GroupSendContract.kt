package com.xy51.medical.doctor.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.patient.entity.GroupHistoryEntity

interface GroupSendContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        /** The message went out. */
        fun sendSuccess()

        /** A sent message, to show. */
        fun detailSuccess(entity: GroupHistoryEntity)
    }
}
