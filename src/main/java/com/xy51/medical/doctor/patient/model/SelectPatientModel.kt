package com.xy51.medical.doctor.patient.model

import com.xy51.medical.doctor.patient.contract.SelectPatientContract

/**
 * Holds no state, so detachView has nothing to release.
 */
class SelectPatientModel : SelectPatientContract.Model {
    override fun detachView() {
    }
}
