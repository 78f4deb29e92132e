/*
 * Presenter for the appointment calendar screen, sending three server requests and passing their
 * results to the view. getAppointmentCalendar and getAppointmentList go through Retrofit and
 * RxJava, and only responses with code 200 reach the view. checkConOrder posts an order id, copies
 * the returned "data" string into the item's imGroupId, then hands that same item to the view. The
 * two Observer-based calls add their subscriptions to one CompositeDisposable, which detachView
 * clears.
 */
package com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis

import androidx.lifecycle.LifecycleOwner

import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.entity.AppointmentCalendarEntity
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity3
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.toErrorTextFix
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show

import com.alibaba.fastjson.JSONObject

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class AppointmentCalendarPresenter :
    BaseMVPPresenter<AppointmentCalendarContract.IAppointmentCalendarView, AppointmentCalendarContract.IAppointmentCalendarViewModel>() {
    /**
     * Shared by every request; clear() disposes pending work but keeps the container usable if the
     * presenter issues requests again later.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AppointmentCalendarContract.IAppointmentCalendarViewModel = AppointmentCalendarModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Disposes in-flight requests so their callbacks stop reaching getView() once the view is
        // detached.
        compositeDisposable.clear()
    }

    fun getAppointmentCalendar() {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).getMakeCalendar()
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseListEntity3<AppointmentCalendarEntity>> {
                override fun onSubscribe(d: Disposable) {
                    // Registered so detachView can cancel this request.
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseListEntity3<AppointmentCalendarEntity>) {
                    // Any code other than 200 counts as failure: the server message is shown, and
                    // nothing is shown when message is null.
                    when (t.code) {
                        200 -> getView().handleCalendarList(t.data)

                        else -> t.message?.let { show(it) }
                    }
                }

                override fun onError(e: Throwable) {
                    // Transport or parse failures arrive here instead of onNext, shown through the
                    // same show() helper.
                    show(e.toErrorTextFix())
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * subscribeTime is passed unchanged to the API, and a 200 result goes to
     * handleAppointmentList.
     */
    fun getAppointmentList(subscribeTime: String) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).getAppointmentList(subscribeTime)
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<BaseListEntity3<NewConsultationEntity>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseListEntity3<NewConsultationEntity>) {
                    when (t.code) {
                        200 -> getView().handleAppointmentList(t.data)

                        else -> t.message?.let { show(it) }
                    }
                }

                override fun onError(e: Throwable) {
                    show(e.toErrorTextFix())
                }

                override fun onComplete() {

                }

            })
    }

    //开始问诊前立即接诊判断
    fun checkConOrder(id: String, item: NewConsultationEntity) {
        // The trailing lambda supplies the request body, with id as its only parameter.
        RetrofitUtils.getInstance().post(
            "hospital/doctor/con/order/receiveConOrder",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, getView(), compositeDisposable) {
                // The typed callbacks below do nothing here; only the raw-JSON onSuccess acts on
                // the result.
                override fun onSuccess(entity: BaseEntity) {
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: MutableList<BaseEntity>) {
                }

                override fun onSuccess(json: String) {
                    super.onSuccess(json)
                    // The "data" field is read as a string; for a body like {"data":"g1"},
                    // imGroupId becomes "g1".
                    val s = JSONObject.parseObject(json).getString("data")
                    item.imGroupId = s
                    // item is changed in place, so the instance given to the view already carries
                    // the group id.
                    getView().checkConOrderSuccess(item)
                }
            }
        ) {
            put("id", id)
        }
    }

}
