package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.ArticleMineContract

/**
 * Makes no requests (ArticleMinePresenter asks the server itself).
 */
class ArticleMineModel : ArticleMineContract.Model {

    override fun detachView() {
    }
}
