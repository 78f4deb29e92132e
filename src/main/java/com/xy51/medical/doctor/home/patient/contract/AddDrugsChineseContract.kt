package com.xy51.medical.doctor.home.patient.contract

import com.draneria.base.entity.DictionaryEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.model.DrugsSkuPresDoctorHerbalListVo

interface AddDrugsChineseContract {
    interface View : IBaseView {
        /** The herbs of a shop, or one page of the platform's catalogue. */
        fun success(list: List<DrugsSkuPresDoctorHerbalListVo>)

        /** The herb categories. */
        fun cateSuccess(list: List<IdAndNameEntity>)

        /** The names of the herbs that must not be prescribed with [entity]. */
        fun successDrugsMutual(entity: DrugsSkuPresDoctorHerbalListVo, list: List<String>)

        /** The usages (yf) a herb can be given with. */
        fun successUsage(list: List<DictionaryEntity>)
    }

    interface Model : IBaseModel
}
