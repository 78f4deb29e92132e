/*
 * Loads one page of the doctor's invite list and reports the outcome to the view as a list, a
 * failure message or an end-of-request signal. A plain RxJava Observer over the raw ResponseBody
 * does its own parsing and registers its subscription in compositeDisposable, which detachView
 * clears.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.xy51.medical.doctor.home.contract.InviteContract
import com.xy51.medical.doctor.home.entity.InviteEntity
import com.xy51.medical.doctor.home.model.InviteModel
import com.draneria.base.entity.BaseListEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class InvitePresenter : BaseMVPPresenter<InviteContract.View,InviteContract.Model>() {
    override fun createModel(): InviteContract.Model {
        return InviteModel()
    }

    private val compositeDisposable = CompositeDisposable()

    fun inviteList(page: Int,type: Int){
        // Uses a raw Observer rather than BaseResponse, so parsing and the code check happen in
        // onNext below.
        val observer = object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: ResponseBody) {
                // string() reads the body once. The Gson TypeToken only supplies the full generic
                // Type, so that fastjson can build BaseListEntity<InviteEntity> with typed list
                // items.
                val entity = JSONObject.parseObject<BaseListEntity<InviteEntity>>(
                    t.string(),
                    object :
                        TypeToken<BaseListEntity<InviteEntity>>() {}.getType()
                )
                if(entity.code == 200){
                    // A 200 response with no data or no list still reaches success, as an empty
                    // list.
                    view.success(entity.data?.list ?: arrayListOf())
                }else{
                    view.onFailed(entity.message)
                }
            }

            // Under RxJava's contract, onError ends the stream without onComplete, so afterNetwork
            // is not called on a transport error.
            override fun onError(e: Throwable) {
                view.onFailed(e.message)
            }

            override fun onComplete() {
                view.afterNetwork()
            }

        }
        // Page size is fixed at 10 and insertion order is kept: page = 2 and type = 1 send page=2,
        // limit=10, type=1.
        val map = linkedMapOf<String, Any?>(
            "page" to page,
            "limit" to 10,
            "type" to type
        )
        // only non-null values are sent as query parameters
        val query = LinkedHashMap<String, Any>()
        for ((key, value) in map) {
            if (value != null) query[key] = value
        }
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/user/doctor/invite/list", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
