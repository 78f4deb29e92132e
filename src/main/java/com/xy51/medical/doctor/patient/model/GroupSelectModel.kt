package com.xy51.medical.doctor.patient.model

import com.xy51.medical.doctor.patient.contract.GroupSelectContract

/**
 * Holds no state, so detachView has nothing to release.
 */
class GroupSelectModel : GroupSelectContract.Model {
    override fun detachView() {
    }
}
