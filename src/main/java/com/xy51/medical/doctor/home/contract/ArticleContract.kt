package com.xy51.medical.doctor.home.contract

import com.xy51.medical.doctor.home.entity.ArticleEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.entity.RecommendEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface ArticleContract {

    interface View : IBaseView {
        /** A page of the published articles (文章中心). */
        fun recommend(list: List<RecommendEntity>) {}

        /** The article to edit. */
        fun articleInfo(entity: ArticleEntity) {}

        /** The article is stored (as a draft or for review). */
        fun publishSuccess() {}

        /** The article categories. */
        fun cateList(list: List<IdAndNameEntity>) {}
    }

    interface Model : IBaseModel
}
