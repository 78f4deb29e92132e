/*
 * Pages through the doctor's templates and deletes one. The list goes through RetrofitUtils with a
 * parameter builder. The delete subscribes directly so it can show progress and report the
 * server's code. Both requests are cancelled together when the view detaches.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.TemplateListContract
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.model.TemplateListModel
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class TemplateListPresenter : BaseMVPPresenter<TemplateListContract.View, TemplateListContract.Model>() {
    /**
     * Holds every subscription made here so that detachView can clear them.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): TemplateListContract.Model = TemplateListModel()

    // 模板列表: one page of the doctor's templates of [licenseType] (1 western, 2 herbal) whose name holds [name]
    fun templateList(limit: Int, page: Int, name: String? = null, licenseType: Int) {
        // ListResponse passes the parsed list to view.success. Unlike the library screen, no type
        // parameter is sent.
        RetrofitUtils.getInstance().get(Api.templateList,
            ListResponse(TemplateListEntity::class.java, view, compositeDisposable) { view.success(it) }) {
            // The caller chooses the page size here, rather than taking Constant.LIMIT.
            put("limit", limit)
            put("page", page)
            put("name", name)
            put("licenseType", licenseType)
        }
    }

    // 删除模板
    fun deleteTemplate(id: String) {
        // Progress starts on subscribe and the disposable is kept for detach. Code 200 calls
        // deleteSuccess, and any other code shows the server's message.
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).deleteTemplate(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity) {
                    if (t.code == 200) view.deleteSuccess() else view.onFailed(t.message)
                }

                override fun onError(e: Throwable) {
                    // onError calls onFailed only. afterNetwork comes from onComplete, which does
                    // not follow an error.
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Cleared after the base detach, ending any delete or load still in flight.
        compositeDisposable.clear()
    }
}
