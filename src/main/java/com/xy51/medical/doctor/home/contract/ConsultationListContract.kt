package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.ConsultationEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface ConsultationListContract {

    interface View : IBaseView {
        /** One page of the doctor's consultations of the list's status. */
        fun success(list: List<ConsultationEntity>)
    }

    interface Model : IBaseModel
}
