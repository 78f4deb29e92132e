package com.xy51.medical.doctor.home.contract

import com.draneria.base.entity.DictionaryEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView
import com.xy51.medical.doctor.home.entity.SelectSkuByShopEntity

interface EditRecipeChineseContract {
    interface View : IBaseView {
        /** The prescription was stored under prId (new or changed). */
        fun addSuccess(prId: String)

        /** The signing page of the prescription. */
        fun templateUpdate(prId: String, url: String)

        fun isSign(isSign: Boolean)

        /** A herb's usage (yf). */
        fun usage(list: List<DictionaryEntity>)

        /** How often (pd). */
        fun frequency(list: List<DictionaryEntity>)

        /** How decocted (jf). */
        fun jianfa(list: List<DictionaryEntity>)

        /** How taken (ff). */
        fun fufa(list: List<DictionaryEntity>)

        /** The SKUs the shop sells for the herbs sent. */
        fun selectSkuByShop(list: List<SelectSkuByShopEntity>)
    }

    interface Model : IBaseModel
}
