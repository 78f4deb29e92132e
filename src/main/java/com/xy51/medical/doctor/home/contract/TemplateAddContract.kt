package com.xy51.medical.doctor.home.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.entity.TemplateListEntity

interface TemplateAddContract {
    interface View : IBaseView {
        /** The stored template. */
        fun detailSuccess(entity: TemplateListEntity)

        /** The template was added or changed. */
        fun saveSuccess()
    }

    interface Model : IBaseModel
}
