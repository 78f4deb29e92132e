package com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.PendingDiagnosisContract
import com.xy51.medical.doctor.home.entity.AppointmentCalendarEntity
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity3
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.toErrorTextFix
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class PendingDiagnosisPresenter : BaseMVPPresenter<PendingDiagnosisContract.IPendingDiagnosisView, PendingDiagnosisContract.IPendingDiagnosisViewModel>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): PendingDiagnosisContract.IPendingDiagnosisViewModel {
        return PendingDiagnosisModel()
    }

    fun unRead() {
        object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
            override fun onStartNetwork(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onSuccess(entity: BaseEntity) {

            }

            override fun onSuccess(entity: MutableList<BaseEntity>) {

            }

            override fun onSuccess(json: String) {
                super.onSuccess(json)
                val json = JSONObject.parseObject(json)
                json.apply {
                    if (json.getIntValue("code") == 200) {
                       val data= json.getIntValue("data")
                        view.unRead(data)
                    }
                }
            }

            override fun onFailure(message: String) {

            }

            override fun onFinishNetwork() {

            }

        }.also { RetrofitUtils.getInstance() }.let {
            val params = LinkedHashMap<String, Any?>()
            val requestParams = LinkedHashMap<String, Any>()
            // only entries with a value are sent
            params.forEach { (key, value) -> value?.let { requestParams[key] = it } }

            HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
                .get("user/doctor/message/count", requestParams)
                .compose(HttpManager.rxUd())
                .subscribe(it)
            }
    }

    fun getAppointmentCalendar() {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
                .getMakeCalendar()
                .compose(HttpManager.rxUd())
                .subscribe(object : Observer<BaseListEntity3<AppointmentCalendarEntity>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: BaseListEntity3<AppointmentCalendarEntity>) {
                        if (t.code == 200) {
                            view.handleCalendarList(t.data.orEmpty().toMutableList())
                        } else {
                            t.message?.let { show(it) }
                        }
                    }

                    override fun onError(e: Throwable) {
                        show(e.toErrorTextFix())
                    }

                    override fun onComplete() {
                    }
                })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
