/*
 * Declares view callbacks for an order count, a nullable consultation list and a single nullable
 * consultation; the model interface adds nothing.
 */
package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

class PendingDiagnosisChildContract {

    interface IPendingDiagnosisChildView: IBaseView {
        fun handleOrderNum(data: Int)
        fun handleList(it: MutableList<NewConsultationEntity>?)
        fun checkConOrderSuccess(it: NewConsultationEntity?)

    }

    interface IPendingDiagnosisChildViewModel: IBaseModel
}
