/*
 * Model side of the pending-diagnosis contract; it holds no state, so detaching does nothing.
 */
package com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis

import com.xy51.medical.doctor.home.contract.PendingDiagnosisContract

class PendingDiagnosisModel : PendingDiagnosisContract.IPendingDiagnosisViewModel {
    override fun detachView() {
    }
}
