package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.ArticleContract

/**
 * Makes no requests (ArticlePresenter asks the server itself).
 */
class ArticleModel : ArticleContract.Model {

    override fun detachView() {
    }
}
