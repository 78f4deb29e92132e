package com.xy51.medical.doctor.patient.model

import com.xy51.medical.doctor.patient.contract.GroupChooseContract

/**
 * Holds no state, so detachView has nothing to release.
 */
class GroupChooseModel : GroupChooseContract.Model {
    override fun detachView() {
    }
}
