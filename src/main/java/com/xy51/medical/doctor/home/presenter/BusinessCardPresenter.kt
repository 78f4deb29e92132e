/*
 * Loads the doctor's business card with a single GET and passes the parsed entity to the view.
 * doctorCard sends Api.doctorCard with an empty query through the generic RequestApi and applies
 * HttpManager.rxUd(). It subscribes a BaseResponse that is handed the view and this presenter's
 * CompositeDisposable. Only the single-object success reaches the view. detachView clears that
 * CompositeDisposable after the base detach.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.contract.BusinessCardContract
import com.xy51.medical.doctor.home.entity.BusinessCardEntity
import com.xy51.medical.doctor.home.model.BusinessCardModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 医生名片.
 */
class BusinessCardPresenter : BaseMVPPresenter<BusinessCardContract.View, BusinessCardContract.Model>() {
    /**
     * Handed to every BaseResponse this presenter creates; clear() in detachView disposes whatever
     * it holds.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): BusinessCardContract.Model = BusinessCardModel()

    fun doctorCard() {
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get(Api.doctorCard, mapOf())
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<BusinessCardEntity>(BusinessCardEntity::class.java, view, compositeDisposable) {
                // Only a single-object reply is forwarded; view.success receives the parsed card.
                override fun onSuccess(entity: BusinessCardEntity) = view.success(entity)
                // A list-shaped reply for this call does nothing.
                override fun onSuccess(entity: List<BusinessCardEntity>) {}
                override fun onFailure(message: String) {}
                override fun onStartNetwork(disposable: Disposable) {}
                override fun onFinishNetwork() {}
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Runs after super.detachView, so any request still pending is disposed and cannot call
        // back into the view afterwards.
        compositeDisposable.clear()
    }
}
