/*
 * Empty model with no requests or state; detachView does nothing.
 */
package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.CommonDrugsContract

class CommonDrugsModel : CommonDrugsContract.Model {

    override fun detachView() {
    }
}
