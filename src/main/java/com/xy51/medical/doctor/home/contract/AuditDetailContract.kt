package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.AuditRecipeInfoEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface AuditDetailContract {

    interface View : IBaseView {
        /** The prescription under audit, with the checker's data once it is checked. */
        fun success(entity: AuditRecipeInfoEntity)

        /** The server took the check; status is the one sent (2 approved, 3 rejected). */
        fun checkSuccess(status: Int)

        /** The signing page of the approved prescription. */
        fun signSuccess(url: String)
    }

    interface Model : IBaseModel
}
