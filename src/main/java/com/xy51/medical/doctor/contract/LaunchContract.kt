/*
 * Defines an MVP contract that pairs a marker model with a view that receives a list of
 * LaunchEntity items.
 */
package com.xy51.medical.doctor.contract

import com.xy51.medical.doctor.entity.LaunchEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface LaunchContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        fun launchImg(list:List<LaunchEntity>)
    }
}
