package com.xy51.medical.doctor.mine.contract

import com.draneria.base.entity.DictionaryEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract whose view gets a DictionaryEntity list; the model declares nothing beyond
 * IBaseModel.
 */
interface SelectPositionContract {
    interface View : IBaseView {
        fun success(list: List<DictionaryEntity>)
    }
    interface Model : IBaseModel {
    }
}
