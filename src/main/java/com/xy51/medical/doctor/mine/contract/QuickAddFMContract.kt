package com.xy51.medical.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * Marker MVP contract with no members beyond IBaseView and IBaseModel.
 */
interface QuickAddFMContract {
    interface View : IBaseView {

    }

    interface Model : IBaseModel {
    }
}
