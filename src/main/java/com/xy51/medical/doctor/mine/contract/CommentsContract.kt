/*
 * MVP contract for comments: the view gets a list of evaluations, a count through an overload of
 * success, and a no-data callback after an add succeeds.
 */
package com.xy51.medical.doctor.mine.contract

import com.xy51.medical.doctor.mine.entity.EvaluationListEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface CommentsContract {
    interface View : IBaseView {
        fun success(list: List<EvaluationListEntity>)
        fun addSuccess()
        fun success(count: Int)
    }
    interface Model : IBaseModel {
    }
}
