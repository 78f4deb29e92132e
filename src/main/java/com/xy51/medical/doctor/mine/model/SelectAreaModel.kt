package com.xy51.medical.doctor.mine.model

import com.xy51.medical.doctor.mine.contract.SelectAreaContract

/**
 * Makes no requests (the presenter asks the server itself), so detachView has nothing to clean up.
 */
class SelectAreaModel : SelectAreaContract.Model {
    override fun detachView() {
    }
}
