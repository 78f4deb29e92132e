/*
 * Loads one page of the doctor's consultations for a given status using a plain RxJava Observer
 * instead of BaseResponse. A reply with code 200 passes data.list to view.success, or an empty
 * list when either level is null. Any other code, or a thrown error, goes to failed, which tells
 * the view and shows the message when it is non-empty. Each subscription is added to
 * compositeDisposable, which detachView clears.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.ConsultationListContract
import com.xy51.medical.doctor.home.entity.ConsultationEntity
import com.xy51.medical.doctor.home.model.ConsultationListModel
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.Constant
import com.draneria.base.http.toErrorTextFix
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class ConsultationListPresenter : BaseMVPPresenter<ConsultationListContract.View, ConsultationListContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): ConsultationListContract.Model = ConsultationListModel()

    // 问诊记录: page [page] of the doctor's consultations of [status]
    fun orderList(page: Int, status: Int) {
        // Paging uses positional arguments to ApiHome: page, then the fixed size Constant.LIMIT,
        // then status.
        HttpManager.instance.instanceRetrofit(ApiHome::class.java).consultationList(page, Constant.LIMIT, status)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseListEntity<ConsultationEntity>> {
                override fun onSubscribe(d: Disposable) {
                    // Registering here lets detachView dispose the request.
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseListEntity<ConsultationEntity>) {
                    // The server code decides success, not the stream. A missing message becomes
                    // "", which failed then passes to the view without showing anything.
                    if (t.code == 200) view.success(t.data?.list ?: listOf()) else failed(t.message ?: "")
                }

                override fun onError(e: Throwable) {
                    // The Throwable is turned into display text by toErrorTextFix before it
                    // reaches the view.
                    failed(e.toErrorTextFix())
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The view is always told of a failure, even with an empty message. message.show() runs only
     * for non-empty text.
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
