/*
 * Empty model; AddDrugsListPresenter sends the requests, so detachView does nothing.
 */
package com.xy51.medical.doctor.home.patient.model

import com.xy51.medical.doctor.home.patient.contract.AddDrugsListContract

class AddDrugsListModel : AddDrugsListContract.Model {

    override fun detachView() {
    }
}
