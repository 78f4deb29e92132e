package com.xy51.medical.doctor.model

import com.xy51.medical.doctor.contract.LaunchContract

/**
 * Makes no requests (LaunchPresenter asks the server itself), so detachView has nothing to clean up.
 */
class LaunchModel : LaunchContract.Model {
    override fun detachView() {
    }
}
