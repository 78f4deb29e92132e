/*
 * Loads one template for editing and saves a template, either as new or as an update. Both saves
 * go through save, which reports progress, success and failure to the view. Subscriptions are held
 * in one CompositeDisposable that detachView clears.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.TemplateAddContract
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.model.TemplateAddModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class TemplateAddPresenter : BaseMVPPresenter<TemplateAddContract.View, TemplateAddContract.Model>() {
    /**
     * Holds every subscription started here, so detachView can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): TemplateAddContract.Model = TemplateAddModel()

    // 模板详情
    fun templateDetail(id: String) {
        // Only the single-entity success reaches the view. The list, failure and network hooks are
        // left empty.
        api().templateDetail(id).compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<TemplateListEntity>(TemplateListEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: TemplateListEntity) {
                    view.detailSuccess(entity)
                }

                override fun onSuccess(entity: List<TemplateListEntity>) {
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }
            })
    }

    // 添加模板
    fun addTemplate(body: JSONObject) = save(api().addTemplate(body))

    // 更新模板
    fun updateTemplate(body: JSONObject) = save(api().updateTemplate(body))

    /**
     * Shared by add and update, which differ only in the request passed in. Progress starts on
     * subscribe, and the disposable is kept for detach.
     */
    private fun save(request: Observable<BaseEntity>) {
        request.compose(HttpManager.rxUd()).subscribe(object : Observer<BaseEntity> {
            override fun onSubscribe(d: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(d)
            }

            override fun onNext(t: BaseEntity) {
                // Code 200 is the only success. Any other code passes the server's message to
                // onFailed.
                if (t.code == 200) view.saveSuccess() else view.onFailed(t.message)
            }

            override fun onError(e: Throwable) {
                // onError does not call afterNetwork, because RxJava sends no onComplete after an
                // error.
                view.onFailed(e.message)
            }

            override fun onComplete() {
                view.afterNetwork()
            }
        })
    }

    /**
     * The ApiHome service is fetched from HttpManager on each call.
     */
    private fun api() = HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Cleared after the base detach, so late replies are not delivered.
        compositeDisposable.clear()
    }
}
