/*
 * MVP contract whose view gets a list of OrderEntity records; the model declares nothing beyond
 * IBaseModel.
 */
package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.OrderEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface IncomeDetailContract {
    interface View : IBaseView {
        fun success(entity : List<OrderEntity>)
    }
    interface Model : IBaseModel {
    }
}
