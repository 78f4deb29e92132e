package com.xy51.medical.doctor.patient.model

import com.xy51.medical.doctor.patient.contract.GroupChangeContract

/**
 * Holds no state, so detachView has nothing to release.
 */
class GroupChangeModel : GroupChangeContract.Model {
    override fun detachView() {
    }
}
