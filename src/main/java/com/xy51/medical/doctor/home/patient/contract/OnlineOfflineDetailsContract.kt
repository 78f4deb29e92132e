/*
 * Pairs a details view with a bare model: the view gets offline rows, online entries and a String
 * after a medical record is created, each through its own callback.
 */
package com.xy51.medical.doctor.home.patient.contract

import com.xy51.medical.doctor.patient_export.entity.OfflineMedDetailVO
import com.xy51.medical.doctor.patient_export.entity.OnlineDetailsEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface OnlineOfflineDetailsContract {

    interface View : IBaseView {

        fun offlineDetails(list: List<OfflineMedDetailVO>)

        fun onlineDetails(data: List<OnlineDetailsEntity>)

        fun createMedicalRecordSuccess(data: String)
    }

    interface Model : IBaseModel {
    }
}
