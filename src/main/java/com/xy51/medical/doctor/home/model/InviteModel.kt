package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.InviteContract

/**
 * Makes no requests (InvitePresenter asks the server itself).
 */
class InviteModel : InviteContract.Model {

    override fun detachView() {
    }
}
