package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.AuditListContract

/**
 * Makes no requests (AuditListPresenter asks the server itself), so detachView has nothing to clean up.
 */
class AuditListModel : AuditListContract.Model {
    override fun detachView() {
    }
}
