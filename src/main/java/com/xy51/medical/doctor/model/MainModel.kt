package com.xy51.medical.doctor.model

import com.xy51.medical.doctor.contract.MainContract

/**
 * Holds no state, so detachView has nothing to release.
 */
class MainModel : MainContract.Model {
    override fun detachView() {
    }
}
