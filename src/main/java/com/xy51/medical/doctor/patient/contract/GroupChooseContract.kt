package com.xy51.medical.doctor.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.patient.entity.GroupListEntity
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity

interface GroupChooseContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        fun patientAllList(entity: MutableList<GroupPatientEntity>)

        fun getGroupPatient(list: MutableList<GroupPatientEntity>)

        fun getGroupList(entity: MutableList<GroupListEntity>)
    }
}
