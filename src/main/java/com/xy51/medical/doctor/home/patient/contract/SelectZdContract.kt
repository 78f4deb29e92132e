package com.xy51.medical.doctor.home.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.entity.IdAndNameEntity

interface SelectZdContract {
    interface View : IBaseView {
        /** The disease categories. */
        fun cateSuccess(list: List<IdAndNameEntity>)

        /** One page of the diseases asked for. */
        fun success(list: List<IdAndNameEntity>)
    }

    interface Model : IBaseModel
}
