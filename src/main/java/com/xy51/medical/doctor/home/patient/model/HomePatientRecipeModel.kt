/*
 * Empty model with no requests or state, so its detachView does nothing.
 */
package com.xy51.medical.doctor.home.patient.model

import com.xy51.medical.doctor.home.patient.contract.HomePatientRecipeContract

class HomePatientRecipeModel : HomePatientRecipeContract.Model {

    override fun detachView() {
    }
}
