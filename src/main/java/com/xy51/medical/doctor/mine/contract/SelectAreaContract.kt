package com.xy51.medical.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * Marker MVP contract; the view and model add nothing to their base interfaces.
 */
interface SelectAreaContract {
    interface View : IBaseView {

    }

    interface Model : IBaseModel {
    }
}
