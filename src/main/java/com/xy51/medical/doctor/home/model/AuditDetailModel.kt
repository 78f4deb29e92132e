package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.AuditDetailContract

/**
 * Makes no requests (AuditDetailPresenter asks the server itself), so detachView has nothing to clean up.
 */
class AuditDetailModel : AuditDetailContract.Model {
    override fun detachView() {
    }
}
