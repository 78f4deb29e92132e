/*
 * Presenter for the online and offline details screen. It fetches an online or an offline detail
 * record by id, or asks the server to create a case for an id, and passes each result to the
 * attached view. Each request builds an ApiHome service from HttpManager, composes
 * HttpManager.rxUd(), and adds its subscription to one shared CompositeDisposable. detachView
 * clears that disposable, so requests still pending when the view detaches are cancelled.
 */
package com.xy51.medical.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.patient.contract.OnlineOfflineDetailsContract
import com.xy51.medical.doctor.home.patient.model.OnlineOfflineDetailsModel
import com.xy51.medical.doctor.patient_export.entity.OfflineMedDetailVO
import com.xy51.medical.doctor.patient_export.entity.OnlineDetailsEntity
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity3
import com.draneria.base.http.toErrorTextFix
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class OnlineOfflineDetailsPresenter :
    BaseMVPPresenter<OnlineOfflineDetailsContract.View, OnlineOfflineDetailsContract.Model>() {

    /**
     * Collects the subscription of every request. It is cleared rather than disposed, so it can
     * still accept new requests after a detach.
     */
    private val compositeDisposable = CompositeDisposable()

    fun onlineDetails(id: String) {
        val service = HttpManager.getInstance().instanceRetrofit(ApiHome::class.java) as ApiHome
        service.medInfo(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseListEntity3<OnlineDetailsEntity>> {
                override fun onSubscribe(d: Disposable) {
                    // Registering the subscription here lets detachView cancel the request if the
                    // screen goes away before the response arrives.
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseListEntity3<OnlineDetailsEntity>) {
                    // A non-200 code or null data is reported through onFailed. view may be null
                    // once detached.
                    val data = t.data
                    if (t.code == 200 && data != null) {
                        view?.onlineDetails(data)
                    } else {
                        view?.onFailed(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    // Transport errors are only shown as a message through show(), and the view is
                    // not told on this path.
                    e.toErrorTextFix().show()
                }

                override fun onComplete() {

                }

            })
    }

    fun offlineDetails(id: String) {
        val service = HttpManager.getInstance().instanceRetrofit(ApiHome::class.java) as ApiHome
        service.medOfflineInfo(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseListEntity3<OfflineMedDetailVO>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseListEntity3<OfflineMedDetailVO>) {
                    val data = t.data
                    // Handled the same way as onlineDetails, except that the data goes to
                    // view.offlineDetails.
                    if (t.code == 200 && data != null) {
                        view?.offlineDetails(data)
                    } else {
                        view?.onFailed(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    // As in onlineDetails, an error only produces a shown message.
                    e.toErrorTextFix().show()
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * 创建病例
     */
    fun createMedicalRecord(id: String) {
        val service = HttpManager.getInstance().instanceRetrofit(ApiHome::class.java) as ApiHome
        service.createCases(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity) {
                    // A non-200 code or null data is reported through onFailed.
                    val data = t.data
                    if (t.code == 200 && data != null) {
                        view.createMedicalRecordSuccess(data)
                    } else {
                        view.onFailed(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    // Here network errors reach the view through onFailed with the exception's
                    // message, which can be null.
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    // onComplete never follows onError, so afterNetwork runs only after a
                    // successful stream, and after an error only onFailed runs.
                    view.afterNetwork()
                }

            })
    }

    override fun createModel(): OnlineOfflineDetailsContract.Model {
        // Supplies the model that the base presenter pairs with this view.
        return OnlineOfflineDetailsModel()
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Cleared after the base detach so that pending requests stop delivering to this
        // presenter.
        compositeDisposable.clear()
    }
}
