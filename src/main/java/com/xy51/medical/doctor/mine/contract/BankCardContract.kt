/*
 * MVP contract for bank card info: the view gets the loaded CardInfoEntity, and a separate
 * callback fires after an update succeeds.
 */
package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.CardInfoEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface BankCardContract {
    interface View : IBaseView {
        fun success(entity: CardInfoEntity)
        fun updateSuccess()
    }
    interface Model : IBaseModel {
    }
}
