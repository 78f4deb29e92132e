/*
 * MVP contract for the help screen: the view gets the loaded HelpEntity list, and the model adds
 * nothing beyond IBaseModel.
 */
package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.HelpEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AboutContract {
    interface View : IBaseView {
        fun success(list: List<HelpEntity>)
    }

    interface Model : IBaseModel {

    }
}
