package com.xy51.medical.doctor.home.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.entity.TemplateListEntity

interface TemplateLibContract {
    interface View : IBaseView {
        /** One page of the system's templates. */
        fun success(list: List<TemplateListEntity>)

        /** The chosen system templates are now the doctor's. */
        fun addSuccess()
    }

    interface Model : IBaseModel
}
