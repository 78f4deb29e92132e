package com.xy51.medical.doctor.patient.model

import com.xy51.medical.doctor.patient.contract.PatientDetailContract

/**
 * Holds no state, so detachView has nothing to release.
 */
class PatientDetailModel : PatientDetailContract.Model {
    override fun detachView() {
    }
}
