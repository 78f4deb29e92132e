/*
 * Talks to the server for the pending-consultation page. list fetches one page through the ApiHome
 * service and hands the rows and the total to the view. checkConOrder posts the accept request. On
 * a 200 reply it writes the returned IM group into the item and then tells the view. list adds its
 * subscription to compositeDisposable, which is also handed to the accept request, and detachView
 * clears it.
 */
package com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.toErrorTextFix
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.PendingDiagnosisChildContract
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 待接诊: one page of the pending consultations with their total, and the accept check before the chat opens.
 */
class PendingDiagnosisChildPresenter :
    BaseMVPPresenter<PendingDiagnosisChildContract.IPendingDiagnosisChildView, PendingDiagnosisChildContract.IPendingDiagnosisChildViewModel>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): PendingDiagnosisChildContract.IPendingDiagnosisChildViewModel = PendingDiagnosisChildModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear disposes the held subscriptions but leaves the container usable, so later requests
        // can still add to it.
        compositeDisposable.clear()
    }

    /**
     * orderList is called with page first and limit second, the reverse of this method's
     * parameters.
     */
    fun list(limit: Int, page: Int) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).orderList(page, limit)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseListEntity<NewConsultationEntity>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseListEntity<NewConsultationEntity>) {
                    if (t.code == 200) {
                        // A missing data or list gives an empty list and a total of 0, so the view
                        // is still called with empty input.
                        view.handleList(t.data?.list?.toMutableList() ?: mutableListOf())
                        view.handleOrderNum(t.data?.total ?: 0)
                    } else {
                        // Any other code only shows the server's message, if one came; the view
                        // gets no call.
                        t.message?.let { show(it) }
                    }
                }

                override fun onError(e: Throwable) {
                    // Request errors are likewise only shown, and the view gets no call.
                    show(e.toErrorTextFix())
                }

                override fun onComplete() {
                }
            })
    }

    //开始问诊前立即接诊判断
    fun checkConOrder(id: String, item: NewConsultationEntity) {
        RetrofitUtils.getInstance().post(
            "hospital/doctor/con/order/receiveConOrder",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(json: String) {
                    val reply = JSONObject.parseObject(json)
                    // The raw JSON is read here instead of the typed entity. A code other than 200
                    // drops the reply silently, and checkConOrderSuccess is not called.
                    if (reply.getIntValue("code") != 200) return
                    // data is the IM group of the consultation
                    item.imGroupId = reply.getString("data")
                    view.checkConOrderSuccess(item)
                }

                // The typed, failure and network start and finish callbacks are all empty, so only
                // the raw-JSON path acts.
                override fun onSuccess(entity: BaseEntity) {}

                override fun onSuccess(entity: List<BaseEntity>) {}

                override fun onFailure(message: String) {}

                override fun onStartNetwork(disposable: Disposable) {}

                override fun onFinishNetwork() {}
            }
        ) {
            // The request carries the consultation id under the key id.
            put("id", id)
        }
    }
}
