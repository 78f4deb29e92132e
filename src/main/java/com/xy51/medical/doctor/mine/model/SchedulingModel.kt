package com.xy51.medical.doctor.mine.model

import com.xy51.medical.doctor.mine.contract.SchedulingContract

/**
 * Makes no requests (the presenter asks the server itself), so detachView has nothing to clean up.
 */
class SchedulingModel : SchedulingContract.Model {
    override fun detachView() {
    }
}
