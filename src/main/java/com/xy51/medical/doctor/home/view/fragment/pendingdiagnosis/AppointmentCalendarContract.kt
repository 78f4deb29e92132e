/*
 * Declares the MVP contract for the appointment calendar screen. The view gets the calendar days,
 * the consultations for one day, and a callback once a consultation order check succeeds. The
 * model interface adds nothing to IBaseModel.
 */
package com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis

import com.xy51.medical.doctor.home.entity.AppointmentCalendarEntity
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

class AppointmentCalendarContract {
    interface IAppointmentCalendarView : IBaseView {
        fun handleCalendarList(data: List<AppointmentCalendarEntity>?)
        fun handleAppointmentList(data: List<NewConsultationEntity>?)
        fun checkConOrderSuccess(item: NewConsultationEntity)
    }

    interface IAppointmentCalendarViewModel : IBaseModel {

    }
}
