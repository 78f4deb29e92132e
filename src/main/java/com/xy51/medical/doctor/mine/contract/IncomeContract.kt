/*
 * MVP contract whose view gets one IncomeEntity when income loads; the model declares nothing of
 * its own.
 */
package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.IncomeEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface IncomeContract {
    interface View : IBaseView {
        fun incomeSuccess(entity : IncomeEntity)
    }
    interface Model : IBaseModel {
    }
}
