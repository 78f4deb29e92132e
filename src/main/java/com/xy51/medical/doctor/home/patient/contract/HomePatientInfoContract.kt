package com.xy51.medical.doctor.home.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.patient_export.entity.RecordEntity

interface HomePatientInfoContract {

    interface View : IBaseView {

        /** The order's patient with the complaint and histories. */
        fun cardDetail(entity: ChatCardInfoEntity)

        /** The patient's consultations. */
        fun records(list: List<RecordEntity>)
    }

    interface Model : IBaseModel
}
