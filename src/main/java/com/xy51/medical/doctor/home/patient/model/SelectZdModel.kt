/*
 * Empty model; SelectZdPresenter sends the requests, so detachView does nothing.
 */
package com.xy51.medical.doctor.home.patient.model

import com.xy51.medical.doctor.home.patient.contract.SelectZdContract

class SelectZdModel : SelectZdContract.Model {

    override fun detachView() {
    }
}
