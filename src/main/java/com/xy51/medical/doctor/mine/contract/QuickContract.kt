package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract for quick-reply categories: the view receives a mutable category list and callbacks
 * after adds and edits.
 */
interface QuickContract {
    interface View : IBaseView {
        fun cateListSuccess(list: MutableList<QuickCateEntity>)
        fun addQuickSuccess()
        /**
         * addGroupSuccess and editSuccess have empty default bodies, so a view overrides them only
         * if it needs them. cateListSuccess and addQuickSuccess must be implemented.
         */
        fun addGroupSuccess() {}
        fun editSuccess() {}
    }

    interface Model : IBaseModel {
    }
}
