package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.RecipeCardInfoContract

/**
 * Makes no requests (RecipeCardInfoPresenter asks the server itself), so detachView has nothing to clean up.
 */
class RecipeCardInfoModel : RecipeCardInfoContract.Model {
    override fun detachView() {
    }
}
