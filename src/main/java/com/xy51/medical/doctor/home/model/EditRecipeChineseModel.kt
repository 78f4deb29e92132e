/*
 * Empty model that makes no requests; detachView has nothing to release.
 */
package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.EditRecipeChineseContract

class EditRecipeChineseModel : EditRecipeChineseContract.Model {

    override fun detachView() {
    }
}
