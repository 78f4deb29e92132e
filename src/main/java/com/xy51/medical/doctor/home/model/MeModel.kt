/*
 * A model for the Me screen: getHomeList ignores params and returns a fixed value, and detachView
 * does nothing.
 */
package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.MeContract

class MeModel : MeContract.IMeModel {

    override fun getHomeList(params: String): String {
        return ""
    }

    override fun detachView() {
    }
}
