package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.ArticleEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface ArticleMineContract {

    interface View : IBaseView {
        /** A page of the doctor's articles of the asked status. */
        fun success(list: List<ArticleEntity>)

        /** The article is deleted. */
        fun deleteSuccess()
    }

    interface Model : IBaseModel
}
