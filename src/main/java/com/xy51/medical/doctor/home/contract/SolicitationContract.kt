package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.SolicitationEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface SolicitationContract {

    interface View : IBaseView {
        /** A page of the solicitations. */
        fun success(list: List<SolicitationEntity>) {}

        /** One solicitation with the doctors who joined it. */
        fun detail(entity: SolicitationEntity) {}

        /** The doctor joined. */
        fun joinSuccess() {}
    }

    interface Model : IBaseModel
}
