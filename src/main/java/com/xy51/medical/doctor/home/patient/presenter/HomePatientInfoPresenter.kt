/*
 * Loads the two parts of the patient info page, each with one GET through the generic RequestApi
 * service: the order's card by orderId and the patient's visit records by patientId. Each request
 * is answered by an anonymous BaseResponse that passes only one shape of result to the view: the
 * single entity for the card and the list for the records. Both requests share
 * compositeDisposable, which detachView clears.
 */
package com.xy51.medical.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.xy51.medical.doctor.home.patient.contract.HomePatientInfoContract
import com.xy51.medical.doctor.home.patient.model.HomePatientInfoModel
import com.xy51.medical.doctor.patient_export.entity.RecordEntity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class HomePatientInfoPresenter : BaseMVPPresenter<HomePatientInfoContract.View, HomePatientInfoContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Cleared after the base detach so a pending request does not call back into a view that
        // has left.
        compositeDisposable.clear()
    }

    override fun createModel(): HomePatientInfoContract.Model = HomePatientInfoModel()

    //问诊卡片详情（患者信息）
    fun getCardDetail(orderId: String) {
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get(Api.getApiConCardDetail, mapOf("orderId" to orderId))
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<ChatCardInfoEntity>(ChatCardInfoEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: ChatCardInfoEntity) {
                    view.cardDetail(entity)
                }
                // The card is a single object, so the list overload is left empty.
                override fun onSuccess(entity: List<ChatCardInfoEntity>) {}
                override fun onFailure(message: String) {}
                override fun onStartNetwork(disposable: Disposable) {}
                override fun onFinishNetwork() {}
            })
    }

    //查询就诊情况的记录
    fun patientRecord(patientId: String) {
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get(Api.patientRecord, mapOf("patientId" to patientId))
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<RecordEntity>(RecordEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: RecordEntity) {}
                // Records arrive as a list, so here only the list overload forwards, the reverse
                // of getCardDetail.
                override fun onSuccess(entity: List<RecordEntity>) {
                    view.records(entity)
                }
                override fun onFailure(message: String) {}
                override fun onStartNetwork(disposable: Disposable) {}
                override fun onFinishNetwork() {}
            })
    }
}
