package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.AuditListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuditListContract {

    interface View : IBaseView {
        /** One page of prescriptions of the list's status. */
        fun success(list: List<AuditListEntity>)
    }

    interface Model : IBaseModel
}
