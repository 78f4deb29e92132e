/*
 * Empty model for the online and offline details screen; detachView does nothing.
 */
package com.xy51.medical.doctor.home.patient.model

import com.xy51.medical.doctor.home.patient.contract.OnlineOfflineDetailsContract

class OnlineOfflineDetailsModel : OnlineOfflineDetailsContract.Model {

    override fun detachView() {
    }
}
