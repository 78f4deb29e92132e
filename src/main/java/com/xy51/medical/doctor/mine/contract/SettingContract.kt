package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.CheckVersionEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract whose view gets the CheckVersionEntity from a version check; the model adds
 * nothing.
 */
interface SettingContract {
    interface View : IBaseView {
        fun checkVersion(entity: CheckVersionEntity)
    }
    interface Model : IBaseModel {
    }
}
