package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract for managing quick-reply categories: the view gets the category list and one
 * no-data callback each for a successful edit, delete, sort or add.
 */
interface QuickManageContract {
    interface View : IBaseView {
        fun listSuccess(list: List<QuickCateEntity>)
        fun editSuccess()
        fun deleteSuccess()
        fun sortSuccess()
        fun addSuccess()
    }

    interface Model : IBaseModel {
    }
}
