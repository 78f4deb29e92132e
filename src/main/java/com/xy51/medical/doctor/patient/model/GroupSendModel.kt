package com.xy51.medical.doctor.patient.model

import com.xy51.medical.doctor.patient.contract.GroupSendContract

/**
 * Holds no state, so detachView has nothing to release.
 */
class GroupSendModel : GroupSendContract.Model {
    override fun detachView() {
    }
}
