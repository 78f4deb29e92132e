/*
 * MVP contract whose view gets one OrderIdEntity on success; the model adds nothing beyond
 * IBaseModel.
 */
package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.OrderIdEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface IncomeOrderContract {
    interface View : IBaseView {
        fun orderSuccess(entity : OrderIdEntity)
    }
    interface Model : IBaseModel {
    }
}
