package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.QuickListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

/**
 * MVP contract for a quick-reply list: the view gets a mutable list, then separate no-data
 * callbacks after edit, delete and sort requests succeed. All four must be implemented.
 */
interface QuickListContract {
    interface View : IBaseView {
        fun listSuccess(list: MutableList<QuickListEntity>)
        fun editSuccess()
        fun deleteSuccess()
        fun handleSortSuccess()
    }

    interface Model : IBaseModel {
    }
}
