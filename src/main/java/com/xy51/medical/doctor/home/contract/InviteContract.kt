package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.InviteEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface InviteContract {

    interface View : IBaseView {
        /** A page of the invited doctors of the asked type. */
        fun success(list: List<InviteEntity>)
    }

    interface Model : IBaseModel
}
