package com.xy51.medical.doctor.patient.model

import com.xy51.medical.doctor.patient.contract.PatientContract

/**
 * Holds no state, so detachView has nothing to release.
 */
class PatientModel : PatientContract.Model {
    override fun detachView() {
    }
}
