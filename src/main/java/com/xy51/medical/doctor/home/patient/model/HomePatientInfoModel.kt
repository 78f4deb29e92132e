/*
 * Empty model; HomePatientInfoPresenter sends the requests, so detachView does nothing.
 */
package com.xy51.medical.doctor.home.patient.model

import com.xy51.medical.doctor.home.patient.contract.HomePatientInfoContract

class HomePatientInfoModel : HomePatientInfoContract.Model {

    override fun detachView() {
    }
}
