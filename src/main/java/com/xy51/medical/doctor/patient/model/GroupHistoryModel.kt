package com.xy51.medical.doctor.patient.model

import com.xy51.medical.doctor.patient.contract.GroupHistoryContract

/**
 * Holds no state, so detachView has nothing to release.
 */
class GroupHistoryModel : GroupHistoryContract.Model {
    override fun detachView() {
    }
}
