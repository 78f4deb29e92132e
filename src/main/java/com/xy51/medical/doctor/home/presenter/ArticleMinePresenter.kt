/*
 * Fetches the doctor's own articles of one review status and deletes articles, passing results to
 * the view. Every call builds a Response whose BaseResponse is given the view and
 * compositeDisposable, and only the overridden callback does anything. detachView clears the
 * collected subscriptions.
 */
package com.xy51.medical.doctor.home.presenter

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.ArticleMineContract
import com.xy51.medical.doctor.home.entity.ArticleEntity
import com.xy51.medical.doctor.home.model.ArticleMineModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 我的文章 and 草稿箱: the doctor's articles of one status, and deleting one.
 */
class ArticleMinePresenter : BaseMVPPresenter<ArticleMineContract.View, ArticleMineContract.Model>() {
    /**
     * Handed to each Response's BaseResponse; detachView clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): ArticleMineContract.Model = ArticleMineModel()

    /** Page [page] of [limit] of the doctor's articles of status [isReview] (0 draft, 1 under review, 2 published). */
    fun getMineArticle(limit: Int, page: Int, isReview: Int) {
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get(Api.mineArticle, mapOf("limit" to limit, "page" to page, "isReview" to isReview))
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<ArticleEntity>(ArticleEntity::class.java) {
                // Only a list reply reaches the view; a single-object reply falls to the empty
                // default.
                override fun onSuccess(entity: List<ArticleEntity>) = view.success(entity)
            })
    }

    fun deleteArticle(id: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java).deleteArticle(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<BaseEntity>(BaseEntity::class.java) {
                // deleteSuccess fires on a single-entity reply; a list reply is ignored.
                override fun onSuccess(entity: BaseEntity) = view.deleteSuccess()
            })
    }

    /** A reply that reports failures to the view and ignores the shapes a call does not expect. */
    private abstract inner class Response<T : Parcelable>(c: Class<T>) : BaseResponse<T>(c, view, compositeDisposable) {
        /**
         * Empty defaults let each call override just the reply shape it uses.
         */
        override fun onSuccess(entity: T) {}
        override fun onSuccess(entity: List<T>) {}
        override fun onFailure(message: String) {}
        override fun onStartNetwork(disposable: Disposable) {}
        override fun onFinishNetwork() {}
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Disposes pending requests so that no reply lands on a view that has gone.
        compositeDisposable.clear()
    }
}
