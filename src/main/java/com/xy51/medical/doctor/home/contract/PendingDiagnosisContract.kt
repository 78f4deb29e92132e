/*
 * Declares view callbacks for a non-null list of appointment calendar days, an order count and an
 * unread count; the model interface adds no members.
 */
package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.AppointmentCalendarEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

class PendingDiagnosisContract {

    interface IPendingDiagnosisView: IBaseView {
        fun handleCalendarList(toMutableList: MutableList<AppointmentCalendarEntity>)
        fun handleOrderNum(it: Int)
        fun unRead(unRead: Int)
    }

    interface IPendingDiagnosisViewModel: IBaseModel
}
