/*
 * Defines an MVP contract that pairs a marker model with a view that is handed a
 * CheckVersionEntity result.
 */
package com.xy51.medical.doctor.contract

import com.xy51.medical.doctor.mine.entity.CheckVersionEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MainContract {

    interface Model : IBaseModel

    interface View : IBaseView {
        fun checkVersion(entity: CheckVersionEntity)
    }
}
