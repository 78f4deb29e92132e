package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.FieldEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract whose view gets the FieldEntity list; the model declares nothing beyond IBaseModel.
 */
interface SelectFieldContract {
    interface View : IBaseView {
        fun success(t: List<FieldEntity>)
    }
    interface Model : IBaseModel {
    }
}
