package com.xy51.medical.doctor.home.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.entity.CommonDrugEntity
import com.xy51.medical.doctor.home.entity.DrugListEntity
import com.xy51.medical.doctor.home.entity.DrugTypeEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity

interface CommonDrugsContract {
    interface View : IBaseView {
        /** One page of the doctor's common drugs. */
        fun success(list: List<CommonDrugEntity>)

        /** A common drug was taken off the list. */
        fun deleteSuccess()
    }

    /** Finding a drug to add: by category, or by the extras of the search list. */
    interface AddView : IBaseView {
        /** The drug categories. */
        fun typeSuccess(list: List<DrugTypeEntity>) {}

        /** One page of the drugs asked for. */
        fun drugSuccess(list: List<DrugListEntity>)
    }

    /** Setting the amount and usage of a common drug. */
    interface DoseView : EditDoseContract.View {
        /** The drug's usual usage, to start from. */
        fun usageSuccess(usage: TemplateListEntity.Info)

        /** The common drug was stored. */
        fun saveSuccess()
    }

    interface Model : IBaseModel
}
