/*
 * Marker MVP contract whose view and model only inherit IBaseView and IBaseModel.
 */
package com.xy51.medical.doctor.mine.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuthDownloadTwoContract {
    interface View : IBaseView {

    }
    interface Model : IBaseModel {
    }
}
