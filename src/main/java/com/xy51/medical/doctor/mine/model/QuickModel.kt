package com.xy51.medical.doctor.mine.model

import com.xy51.medical.doctor.mine.contract.QuickContract

/**
 * Makes no requests (the presenter asks the server itself), so detachView has nothing to clean up.
 */
class QuickModel : QuickContract.Model {
    override fun detachView() {
    }
}
