/*
 * The view is handed one RecipeCardInfoEntity through success, its only callback. Model declares
 * no members beyond IBaseModel.
 */
package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.RecipeCardInfoEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface RecipeCardInfoContract {

    interface View : IBaseView {
        /** The prescription of the card. */
        fun success(entity: RecipeCardInfoEntity)
    }

    interface Model : IBaseModel
}
