package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.ConsultationListContract

/**
 * Makes no requests (ConsultationListPresenter asks the server itself), so detachView has nothing to clean up.
 */
class ConsultationListModel : ConsultationListContract.Model {
    override fun detachView() {
    }
}
