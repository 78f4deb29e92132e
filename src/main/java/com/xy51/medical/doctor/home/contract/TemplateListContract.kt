/*
 * Callbacks a template-list view gets for loading, deleting and applying templates, with an empty
 * model interface.
 */
package com.xy51.medical.doctor.home.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.entity.TemplateListEntity

interface TemplateListContract {
    interface View : IBaseView {
        /** One page of the doctor's templates. */
        fun success(list: List<TemplateListEntity>)

        fun deleteSuccess()

        /**
         * Empty default body, so views need not override it; every argument is nullable.
         */
        fun useTemplateSuccess(data: TemplateListEntity?, shopId: String?, creamFormulaFee: String?, decoctionPiecesFee: String?) {
        }
    }

    interface Model : IBaseModel
}
