package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.MeetingDetailContentContract

/**
 * Makes no requests (MeetingDetailContentPresenter asks the server itself).
 */
class MeetingDetailContentModel : MeetingDetailContentContract.Model {

    override fun detachView() {
    }
}
