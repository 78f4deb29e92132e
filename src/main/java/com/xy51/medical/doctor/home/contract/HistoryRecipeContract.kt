package com.xy51.medical.doctor.home.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.entity.HistoryRecipeEntity

interface HistoryRecipeContract {
    interface View : IBaseView {
        /** One page of the patient's past prescriptions, newest first. */
        fun success(list: List<HistoryRecipeEntity>)
    }

    interface Model : IBaseModel
}
