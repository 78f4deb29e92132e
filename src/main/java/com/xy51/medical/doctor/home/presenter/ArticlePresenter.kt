package com.xy51.medical.doctor.home.presenter

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.ArticleContract
import com.xy51.medical.doctor.home.entity.ArticleEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.entity.RecommendEntity
import com.xy51.medical.doctor.home.model.ArticleModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Articles: 文章中心's list, an article to edit, publishing or editing one, the categories.
 */
class ArticlePresenter : BaseMVPPresenter<ArticleContract.View, ArticleContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): ArticleContract.Model = ArticleModel()

    /** Page [page] of the published articles, most read first. */
    fun recommend(page: Int) {
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get(Api.recommend, mapOf("page" to page, "limit" to Constant.LIMIT))
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<RecommendEntity>(RecommendEntity::class.java) {
                override fun onSuccess(entity: List<RecommendEntity>) = view.recommend(entity)
            })
    }

    fun articleInfo(id: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java).articleInfo(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<ArticleEntity>(ArticleEntity::class.java) {
                override fun onSuccess(entity: ArticleEntity) = view.articleInfo(entity)
            })
    }

    /** Stores the article [form] (name, content, cateId, type, imgList, status): a new one, or the article [id]. */
    fun publish(id: String, form: Map<String, Any?>) {
        // data is the article's id, a plain value: the reply is read as it comes
        val observer = object : Response<BaseEntity>(BaseEntity::class.java) {
            override fun onSuccess(json: String) {
                if (JSONObject.parseObject(json).getIntValue("code") == 200) view.publishSuccess()
            }
        }
        RetrofitUtils.instance.post(if (id.isEmpty()) Api.publishArticle else Api.editArticle, observer) {
            putAll(form)
            if (id.isNotEmpty()) put("id", id)
        }
    }

    fun cateList() {
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get(Api.articleListCate, mapOf())
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<IdAndNameEntity>(IdAndNameEntity::class.java) {
                override fun onSuccess(entity: List<IdAndNameEntity>) = view.cateList(entity)
            })
    }

    /** A reply that reports failures to the view and ignores the shapes a call does not expect. */
    private abstract inner class Response<T : Parcelable>(c: Class<T>) : BaseResponse<T>(c, view, compositeDisposable) {
        override fun onSuccess(entity: T) {}
        override fun onSuccess(entity: List<T>) {}
        override fun onFailure(message: String) {}
        override fun onStartNetwork(disposable: Disposable) {}
        override fun onFinishNetwork() {}
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
