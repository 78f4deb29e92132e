/*
 * Pairs a view that must accept StrategyEntity lists with a model interface adding nothing to
 * IBaseModel.
 */
package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.StrategyEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface StrategyContract {

    interface View : IBaseView {
        /** A page of the knowledge feed. */
        fun success(list: List<StrategyEntity>)
    }

    interface Model : IBaseModel
}
