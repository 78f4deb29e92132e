/*
 * The view gets frequency and usage dictionary lists through separate callbacks.
 * CommonDrugsContract.DoseView extends this View, and Model adds nothing to IBaseModel.
 */
package com.xy51.medical.doctor.home.contract

import com.draneria.base.entity.DictionaryEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface EditDoseContract {
    interface View : IBaseView {
        /** How often (pd). */
        fun frequency(list: List<DictionaryEntity>)

        /** How taken (yf). */
        fun usage(list: List<DictionaryEntity>)
    }

    interface Model : IBaseModel
}
