package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.SchedulingWeekEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract whose view gets a single SchedulingWeekEntity through success; the model adds
 * nothing.
 */
interface SchedulingHistoryContract {
    interface View : IBaseView {
        fun success(list: SchedulingWeekEntity)
    }
    interface Model : IBaseModel {
    }
}
