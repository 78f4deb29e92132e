/*
 * The view gets one BusinessCardEntity through success, and Model adds no members to IBaseModel.
 */
package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.BusinessCardEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface BusinessCardContract {

    interface View : IBaseView {
        /** The doctor's card. */
        fun success(entity: BusinessCardEntity)
    }

    interface Model : IBaseModel
}
