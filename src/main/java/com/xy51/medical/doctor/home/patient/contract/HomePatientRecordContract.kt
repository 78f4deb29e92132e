package com.xy51.medical.doctor.home.patient.contract

import com.draneria.mvp.base.IBaseView

/**
 * A patient's consultation records page: its lists load themselves.
 */
interface HomePatientRecordContract {
    interface View : IBaseView
}
