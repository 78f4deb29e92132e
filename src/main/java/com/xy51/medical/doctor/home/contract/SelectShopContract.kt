package com.xy51.medical.doctor.home.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.model.ShopListEntity

interface SelectShopContract {
    interface View : IBaseView {
        /** The shops that sell the herbs, best first. */
        fun success(list: List<ShopListEntity>)
    }

    interface Model : IBaseModel
}
