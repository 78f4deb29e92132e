/*
 * Answers every home-list request with an empty string, whatever s holds.
 */
package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.HomeTempContract

class HomeModel : HomeTempContract.IHomeModel {

    override fun getHomeList(s: String): String {
        return ""
    }

    /**
     * Holds no state and makes no requests, so there is nothing to release.
     */
    override fun detachView() {
    }
}
