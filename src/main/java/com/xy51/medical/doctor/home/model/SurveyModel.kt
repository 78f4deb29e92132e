package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.SurveyContract

/**
 * Makes no requests (SurveyPresenter asks the server itself).
 */
class SurveyModel : SurveyContract.Model {

    override fun detachView() {
    }
}
