package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.StrategyContract

/**
 * Makes no requests (StrategyPresenter asks the server itself).
 */
class StrategyModel : StrategyContract.Model {

    override fun detachView() {
    }
}
