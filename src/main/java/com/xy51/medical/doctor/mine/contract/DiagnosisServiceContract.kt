/*
 * MVP contract whose view receives one loaded PriceServiceEntity; the model declares nothing
 * beyond IBaseModel.
 */
package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.PriceServiceEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface DiagnosisServiceContract {
    interface View : IBaseView {
        fun success(entity: PriceServiceEntity)
    }
    interface Model : IBaseModel {
    }
}
