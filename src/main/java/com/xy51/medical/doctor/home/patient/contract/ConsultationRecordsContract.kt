/*
 * Pairs a view that gets OfflineRecordEntity lists through success with a model that adds nothing
 * to IBaseModel.
 */
package com.xy51.medical.doctor.home.patient.contract

import com.xy51.medical.doctor.patient_export.entity.OfflineRecordEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

class ConsultationRecordsContract {
    interface View : IBaseView {
        fun success(list: List<OfflineRecordEntity>)
    }

    interface Model : IBaseModel {

    }

}
