/*
 * Loads one page of the knowledge feed with a GET through RequestApi that carries page and
 * Constant.LIMIT. Only the list-shaped success goes to view.success; the single-object overload,
 * failure and network hooks are empty. The BaseResponse is handed the view and
 * compositeDisposable, and detachView clears that CompositeDisposable.
 */
package com.xy51.medical.doctor.home.presenter

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.contract.StrategyContract
import com.xy51.medical.doctor.home.entity.StrategyEntity
import com.xy51.medical.doctor.home.model.StrategyModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The knowledge feed (科普列表).
 */
class StrategyPresenter : BaseMVPPresenter<StrategyContract.View, StrategyContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): StrategyContract.Model = StrategyModel()

    /** Page [page] of the published articles, newest first. */
    fun pageListIntro(page: Int) {
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get(Api.pageListIntro, mapOf("page" to page, "limit" to Constant.LIMIT))
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<StrategyEntity>(StrategyEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: StrategyEntity) {}
                // The feed arrives as a list, so this overload, not the single-object one, carries
                // the result.
                override fun onSuccess(entity: List<StrategyEntity>) = view.success(entity)
                override fun onFailure(message: String) {}
                override fun onStartNetwork(disposable: Disposable) {}
                override fun onFinishNetwork() {}
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Disposes a page request still in flight once the view detaches.
        compositeDisposable.clear()
    }
}
