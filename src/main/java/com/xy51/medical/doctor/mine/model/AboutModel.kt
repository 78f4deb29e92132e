package com.xy51.medical.doctor.mine.model

import com.xy51.medical.doctor.mine.contract.AboutContract

/**
 * Makes no requests (the presenter asks the server itself), so detachView has nothing to clean up.
 */
class AboutModel : AboutContract.Model {
    override fun detachView() {
    }
}
