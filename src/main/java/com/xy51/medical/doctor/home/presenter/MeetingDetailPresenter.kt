/*
 * Loads a meeting's record list for a given date and id, and gets current and default times
 * through the model. The record request follows the same pattern as the meeting detail presenter:
 * view and compositeDisposable go to BaseResponse, only the list onSuccess reaches the view, and
 * detachView clears the composite.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.home.contract.MeetingDetailContract
import com.xy51.medical.doctor.home.entity.MeetingRecordEntity
import com.xy51.medical.doctor.home.model.MeetingDetailModel
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class MeetingDetailPresenter : BaseMVPPresenter<MeetingDetailContract.View, MeetingDetailContract.Model>() {
    override fun createModel(): MeetingDetailContract.Model {
        return MeetingDetailModel()
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Both date and id are non-null Strings, so both always appear in the query, in that order.
     */
    fun meetingRecord(date: String,id: String){
        val observer = object : BaseResponse<MeetingRecordEntity>(
            MeetingRecordEntity::class.java,
            view,
            compositeDisposable
        ) {
            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onSuccess(entity: MeetingRecordEntity) {
            }

            // Records arrive only through the list overload; a single-object response is dropped.
            override fun onSuccess(entity: MutableList<MeetingRecordEntity>) {
                view.meetingRecord(entity)
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

        }
        val map = linkedMapOf<String, Any?>(
            "date" to date,
            "id" to id
        )
        // only non-null values are sent as query parameters
        val query = LinkedHashMap<String, Any>()
        for ((key, value) in map) {
            if (value != null) query[key] = value
        }
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/cms/doctor/meeting/record", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * Pushes the model's currentTime result to the view first, then asks the model for default
     * times and forwards whatever its callback supplies.
     */
    fun currentTime(startTime: String,endTime: String){
        view.currentTime(model.currentTime(startTime,endTime))
        // The lambda parameters shadow the method's startTime and endTime. view.defaultTime
        // therefore gets the values the model passes back, not necessarily the arguments given
        // here.
        model.defaultTime(startTime,endTime) { startTime, endTime ->
           view.defaultTime(startTime,endTime)
        }
    }

    /**
     * The base detach runs before clear, as in the other presenters.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
