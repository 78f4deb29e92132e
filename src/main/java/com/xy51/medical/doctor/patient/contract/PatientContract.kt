package com.xy51.medical.doctor.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity

interface PatientContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        /** One page of patients and how many match in all. */
        fun success(list: List<GroupPatientEntity>, total: Int)
    }
}
