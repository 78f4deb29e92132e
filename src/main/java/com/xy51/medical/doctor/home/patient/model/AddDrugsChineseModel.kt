/*
 * Empty model that makes no requests; detachView has nothing to release.
 */
package com.xy51.medical.doctor.home.patient.model

import com.xy51.medical.doctor.home.patient.contract.AddDrugsChineseContract

class AddDrugsChineseModel : AddDrugsChineseContract.Model {

    override fun detachView() {
    }
}
