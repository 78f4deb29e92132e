package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.SolicitationContract

/**
 * Makes no requests (SolicitationPresenter asks the server itself).
 */
class SolicitationModel : SolicitationContract.Model {

    override fun detachView() {
    }
}
