package com.xy51.medical.doctor.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.patient.entity.PatientDetailEntity

interface PatientDetailContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        /** The patient's data. */
        fun success(entity: PatientDetailEntity)

        /** The remark or the groups were saved. */
        fun changeSuccess()
    }
}
