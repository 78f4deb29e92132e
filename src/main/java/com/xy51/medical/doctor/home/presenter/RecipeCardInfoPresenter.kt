/*
 * Loads one prescription card by id and brackets the request with the view's beforeNetwork and
 * afterNetwork. A reply counts as success only with code 200 and non-null data. Otherwise
 * view.onFailed gets the server message; on a stream error it gets the toErrorTextFix text
 * instead. The subscription lives in compositeDisposable, which detachView clears.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.RecipeCardInfoContract
import com.xy51.medical.doctor.home.entity.RecipeCardInfoEntity
import com.xy51.medical.doctor.home.model.RecipeCardInfoModel
import com.draneria.base.entity.BaseEntity2
import com.draneria.base.http.toErrorTextFix
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class RecipeCardInfoPresenter : BaseMVPPresenter<RecipeCardInfoContract.View, RecipeCardInfoContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): RecipeCardInfoContract.Model = RecipeCardInfoModel()

    // 处方卡片详情, with the loading dialog shown from start to end
    fun recipeCardInfo(id: String) {
        HttpManager.instance.instanceRetrofit(ApiHome::class.java).recipeCardInfo(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity2<RecipeCardInfoEntity>> {
                override fun onSubscribe(d: Disposable) {
                    // Runs before the request is registered, so the view can show its loading
                    // state first.
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity2<RecipeCardInfoEntity>) {
                    // A 200 reply with null data is treated as a failure. The null check just
                    // before keeps the !! from throwing.
                    if (t.code == 200 && t.data != null) view.success(t.data!!) else view.onFailed(t.message)
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.toErrorTextFix())
                }

                override fun onComplete() {
                    // afterNetwork runs only from onComplete.
                    view.afterNetwork()
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
