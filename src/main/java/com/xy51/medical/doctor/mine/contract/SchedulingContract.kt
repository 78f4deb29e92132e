package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.SchedulingEntityNew
import com.xy51.medical.doctor.mine.entity.SchedulingInfo
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import java.text.ParseException

interface SchedulingContract {
    interface View : IBaseView {
        @Throws(ParseException::class)
        fun schedulingsuccess(list: MutableList<SchedulingInfo>)
        fun dayInfoSuccess(list: MutableList<SchedulingEntityNew>)
        fun addSuccess()
    }
    interface Model : IBaseModel {
    }
}
