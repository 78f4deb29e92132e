/*
 * Loads a patient's online or offline consultation records in full, without paging. Both public
 * methods only choose the ApiHome call and hand its Observable to load, so they share one reply
 * path. load applies rxUd and stores the subscription in compositeDisposable. With code 200 it
 * passes the data list, or an empty list when null, to view.success. Any other code, or an error,
 * goes to failed, which informs the view and shows a non-empty message. detachView clears the
 * disposables.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.model.OnlineOfflineListModel
import com.xy51.medical.doctor.home.patient.contract.ConsultationRecordsContract
import com.xy51.medical.doctor.patient_export.entity.OfflineRecordEntity
import com.draneria.base.entity.BaseListEntity3
import com.draneria.base.http.toErrorTextFix
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A patient's online consultations and hospital visits (all of them, not paged).
 */
class OnlineOfflineRecordListPresenter :
    BaseMVPPresenter<ConsultationRecordsContract.View, ConsultationRecordsContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): ConsultationRecordsContract.Model = OnlineOfflineListModel()

    /**
     * Same reply handling as offlinePatientRecord; only the endpoint differs.
     */
    fun onlinePatientRecord(patientId: String) = load(api().onlinePatientRecord(patientId))

    fun offlinePatientRecord(patientId: String) = load(api().offlinePatientRecord(patientId))

    /**
     * Both record calls build their Observable from this ApiHome service.
     */
    private fun api() = HttpManager.instance.instanceRetrofit(ApiHome::class.java)

    /** Hands the list to the view; a failure is shown and goes to onFailed. */
    private fun load(observable: Observable<BaseListEntity3<OfflineRecordEntity>>) {
        observable.compose(HttpManager.rxUd()).subscribe(object : Observer<BaseListEntity3<OfflineRecordEntity>> {
            override fun onSubscribe(d: Disposable) {
                // Registering here lets detachView dispose the request.
                compositeDisposable.add(d)
            }

            override fun onNext(t: BaseListEntity3<OfflineRecordEntity>) {
                // BaseListEntity3 holds the list directly in data, not under data.list.
                if (t.code == 200) view.success(t.data ?: listOf()) else failed(t.message ?: "")
            }

            override fun onError(e: Throwable) {
                // toErrorTextFix turns the Throwable into text for the view and for show().
                failed(e.toErrorTextFix())
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * The view is always told of a failure. message.show() runs only for non-empty text, so a
     * missing server message produces no popup.
     */
    private fun failed(message: String) {
        view.onFailed(message)
        if (message.isNotEmpty()) message.show()
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
