package com.xy51.medical.doctor.mine.model

import com.xy51.medical.doctor.mine.contract.QuickManageContract

/**
 * Makes no requests (the presenter asks the server itself), so detachView has nothing to clean up.
 */
class QuickManageModel : QuickManageContract.Model {
    override fun detachView() {
    }
}
