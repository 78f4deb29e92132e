package com.xy51.medical.doctor.patient.model

import com.xy51.medical.doctor.patient.contract.GroupManageContract

/**
 * Holds no state, so detachView has nothing to release.
 */
class GroupManageModel : GroupManageContract.Model {
    override fun detachView() {
    }
}
