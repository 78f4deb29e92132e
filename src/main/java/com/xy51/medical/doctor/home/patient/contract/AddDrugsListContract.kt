package com.xy51.medical.doctor.home.patient.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.entity.DrugListEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity

interface AddDrugsListContract {
    interface View : IBaseView {
        /** The drug categories. */
        fun cateSuccess(list: List<IdAndNameEntity>)

        /** One page of the drugs asked for. */
        fun success(list: List<DrugListEntity>)

        /** The usual usage of [drug], as a prescription row to start from. */
        fun usageSuccess(drug: DrugListEntity, usage: TemplateListEntity.Info)
    }

    interface Model : IBaseModel
}
