/*
 * Implements ConsultationRecordsContract.Model with an empty detachView, so it keeps no state.
 */
package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.patient.contract.ConsultationRecordsContract

class OnlineOfflineListModel : ConsultationRecordsContract.Model {
    override fun detachView() {
    }
}
