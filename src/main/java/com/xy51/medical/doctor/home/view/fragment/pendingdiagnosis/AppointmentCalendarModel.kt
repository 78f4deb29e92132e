/*
 * Model for the contract; detachView does nothing and it holds no state.
 */
package com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis

class AppointmentCalendarModel : AppointmentCalendarContract.IAppointmentCalendarViewModel {
    override fun detachView() {

    }
}
