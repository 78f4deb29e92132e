package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.MeetingSignContract

/**
 * Makes no requests (MeetingSignPresenter asks the server itself).
 */
class MeetingSignModel : MeetingSignContract.Model {

    override fun detachView() {
    }
}
