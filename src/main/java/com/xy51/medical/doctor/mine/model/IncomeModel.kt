package com.xy51.medical.doctor.mine.model

import com.xy51.medical.doctor.mine.contract.IncomeContract

/**
 * Makes no requests (the presenter asks the server itself), so detachView has nothing to clean up.
 */
class IncomeModel : IncomeContract.Model {
    override fun detachView() {
    }
}
