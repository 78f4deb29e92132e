package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.BusinessCardContract

/**
 * Makes no requests (BusinessCardPresenter asks the server itself).
 */
class BusinessCardModel : BusinessCardContract.Model {

    override fun detachView() {
    }
}
