/*
 * Empty model: no requests, no state, and detachView does nothing.
 */
package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.SelectShopContract

class SelectShopModel : SelectShopContract.Model {

    override fun detachView() {
    }
}
