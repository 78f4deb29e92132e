/*
 * Model for the pending-diagnosis child screen; it holds no state, and detachView does nothing.
 */
package com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis

import com.xy51.medical.doctor.home.contract.PendingDiagnosisChildContract

class PendingDiagnosisChildModel: PendingDiagnosisChildContract.IPendingDiagnosisChildViewModel {
    override fun detachView() {

    }
}
