/*
 * Fetches one meeting's detail by id and passes the single parsed entity to the view. Unlike the
 * home presenter, the view and compositeDisposable are handed to the BaseResponse constructor, and
 * onStartNetwork adds nothing itself. detachView clears the composite after the base detach.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.home.contract.MeetingDetailContentContract
import com.xy51.medical.doctor.home.entity.MeetingDetailContentEntity
import com.xy51.medical.doctor.home.model.MeetingDetailContentModel
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class MeetingDetailContentPresenter :
    BaseMVPPresenter<MeetingDetailContentContract.View, MeetingDetailContentContract.Model>() {

    override fun createModel(): MeetingDetailContentContract.Model {
        return MeetingDetailContentModel()
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Only the single-object onSuccess forwards to the view; a list response, a failure and the
     * finish hook are all ignored here.
     */
    fun detail(id: String) {
        val observer =
            object : BaseResponse<MeetingDetailContentEntity>(
                MeetingDetailContentEntity::class.java, view, compositeDisposable
            ) {
                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onSuccess(entity: MeetingDetailContentEntity) {
                    view.success(entity)
                }

                override fun onSuccess(entity: MutableList<MeetingDetailContentEntity>) {
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }
            }
        // id is a non-null String, so the query always holds exactly one entry, id.
        val map = linkedMapOf<String, Any?>(
            "id" to id
        )
        // only non-null values are sent as query parameters
        val query = LinkedHashMap<String, Any>()
        for ((key, value) in map) {
            if (value != null) query[key] = value
        }
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/cms/doctor/meeting/detail", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * Clearing after super.detachView disposes whatever the callback base registered in the
     * composite, which stays reusable afterwards.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
