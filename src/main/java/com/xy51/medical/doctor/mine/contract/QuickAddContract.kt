package com.xy51.medical.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * Marker MVP contract with no members beyond the base view and model.
 */
interface QuickAddContract {
    interface View : IBaseView {

    }

    interface Model : IBaseModel {
    }
}
