/*
 * Marker MVP contract: the view and the model add nothing to their base interfaces.
 */
package com.xy51.medical.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuthDownloadContract {
    interface View : IBaseView {

    }
    interface Model : IBaseModel {
    }
}
