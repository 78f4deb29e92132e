/*
 * Drives meeting sign-in with two reply styles. The inner Response class, a BaseResponse given the
 * view and compositeDisposable, serves the list, the detail and signing for a given date.
 * entityObserver, a plain Observer, serves checking and signing for today, and brackets those
 * requests with the view's beforeNetwork and afterNetwork. isSign chains into sign when the server
 * reports today unsigned, so one call can cost two requests in sequence. detachView clears
 * compositeDisposable.
 */
package com.xy51.medical.doctor.home.presenter

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.MeetingSignContract
import com.xy51.medical.doctor.home.entity.MeetingDetailContentEntity
import com.xy51.medical.doctor.home.model.MeetingSignModel
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Meetings to sign for: the list, one meeting with its signed days, whether signed today, signing.
 */
class MeetingSignPresenter : BaseMVPPresenter<MeetingSignContract.View, MeetingSignContract.Model>() {
    /**
     * Given to every Response, and filled by entityObserver on subscribe; cleared in detachView.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): MeetingSignContract.Model = MeetingSignModel()

    /**
     * Pages by page and Constant.LIMIT; only a list-shaped reply reaches view.meetingList.
     */
    fun meetingList(page: Int) {
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get(Api.meetingList, mapOf("page" to page, "limit" to Constant.LIMIT))
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<MeetingDetailContentEntity>(MeetingDetailContentEntity::class.java) {
                override fun onSuccess(entity: List<MeetingDetailContentEntity>) = view.meetingList(entity)
            })
    }

    /**
     * Only a single-object reply reaches view.detail.
     */
    fun detail(id: String) {
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get(Api.meetingDetail, mapOf("id" to id))
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<MeetingDetailContentEntity>(MeetingDetailContentEntity::class.java) {
                override fun onSuccess(entity: MeetingDetailContentEntity) = view.detail(entity)
            })
    }

    /** On-site sign-in: signs for today unless the doctor already did. */
    fun isSign(id: String) {
        // The decision sits on data.toBoolean(). When true, the view hears signed. Anything else
        // sends a second request through sign(id) with no date.
        HttpManager.instance.instanceRetrofit(ApiHome::class.java).isSign(id)
            .compose(HttpManager.rxUd())
            .subscribe(entityObserver { if (it.data.toBoolean()) view.signed() else sign(id) })
    }

    /** Signs for the meeting [id] on [date] (yyyy-MM-dd), or today when null. */
    fun sign(id: String, date: String? = null) {
        // A null date selects ApiHome.sign. A given date goes to Api.sign with its {id}
        // placeholder replaced by id, and the date in the body.
        if (date == null) {
            HttpManager.instance.instanceRetrofit(ApiHome::class.java).sign(id)
                .compose(HttpManager.rxUd())
                .subscribe(entityObserver { view.signSuccess(null) })
        } else {
            RetrofitUtils.instance.post(Api.sign.replace("{id}", id), object : Response<BaseEntity>(BaseEntity::class.java) {
                // The date is echoed back, so the view knows which day was signed.
                override fun onSuccess(entity: BaseEntity) = view.signSuccess(date)
            }, isMap = false) { put("date", date) }
        }
    }

    /** Runs [onOk] for a reply of code 200; other codes and network errors go to onFailed. */
    private fun entityObserver(onOk: (BaseEntity) -> Unit) = object : Observer<BaseEntity> {
        override fun onSubscribe(d: Disposable) {
            // beforeNetwork runs before the request is registered; afterNetwork runs only from
            // onComplete.
            view.beforeNetwork()
            compositeDisposable.add(d)
        }

        override fun onNext(t: BaseEntity) {
            // A delivered reply with any code but 200 is still a failure, and the server message
            // goes to onFailed.
            if (t.code == 200) onOk(t) else view.onFailed(t.message)
        }

        override fun onError(e: Throwable) {
            view.onFailed(e.message)
        }

        override fun onComplete() {
            view.afterNetwork()
        }
    }

    /** A reply that reports failures to the view and ignores the shapes a call does not expect. */
    private abstract inner class Response<T : Parcelable>(c: Class<T>) : BaseResponse<T>(c, view, compositeDisposable) {
        /**
         * Being inner, it reads view and compositeDisposable from the enclosing presenter when
         * each instance is created.
         */
        override fun onSuccess(entity: T) {}
        override fun onSuccess(entity: List<T>) {}
        override fun onFailure(message: String) {}
        override fun onStartNetwork(disposable: Disposable) {}
        override fun onFinishNetwork() {}
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
