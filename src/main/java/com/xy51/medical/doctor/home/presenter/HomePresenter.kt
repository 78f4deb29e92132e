/*
 * Drives the home screen's three server calls: a real-name authentication check posted to the
 * server, and an intro list and an order list fetched by GET. Each call is answered by an
 * anonymous BaseResponse callback that forwards results to the view. Every callback hands the
 * Disposable it receives in onStartNetwork to the shared compositeDisposable. detachView then
 * clears that composite, disposing whatever those callbacks registered.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.home.contract.HomeTempContract as HomeContract
import com.xy51.medical.doctor.home.entity.DoctorMsgEntity
import com.xy51.medical.doctor.home.entity.IntroEntity
import com.xy51.medical.doctor.home.model.HomeModel
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class HomePresenter : BaseMVPPresenter<HomeContract.IHomeView, HomeContract.IHomeModel>() {

    /**
     * Supplies the HomeModel instance the base presenter uses as its model; none of the requests
     * in this class go through it.
     */
    override fun createModel(): HomeContract.IHomeModel {
        return HomeModel()
    }

    /**
     * Shared by all three requests. It is only cleared, never replaced, so it stays usable across
     * repeated detach calls.
     */
    private val compositeDisposable: CompositeDisposable =
        CompositeDisposable()


    /**
     * Posts to the authentication endpoint and reacts only in the raw-JSON onSuccess. The typed
     * success, failure and finish hooks are empty, so nothing in this class responds to a failed
     * request.
     */
    fun isAuth() {
        RetrofitUtils.instance.post("/hospital/fdd/auth/pharRealNameAuth",
            object : com.draneria.base.http.BaseResponse<BaseEntity>(BaseEntity::class.java){
            override fun onSuccess(json: String) {
                super.onSuccess(json)
                // The raw JSON is parsed here with fastjson into BaseEntity so that code, message
                // and data can be branched on directly.
                val obj = JSONObject.parseObject(json, BaseEntity::class.java)
                // Code 200 passes data to the view, with a non-null fallback when data is absent.
                if(obj.code == 200){
                    view.isAuth(obj.data ?: "")
                }else if(obj.code == 1001){
                    // Code 1001 shows its message only when the fixed phrase is absent: indexOf
                    // returns -1 for not found, so a message containing it is suppressed. A null
                    // message makes the comparison null against -1, which is false, so nothing is
                    // shown.
                    if(obj.message?.indexOf("您已经通过了实名认证",0) == -1){
                        obj.message?.show()
                    }
                }else{
                    // Any other code shows the server message, if there is one.
                    obj.message?.show()
                }
            }

            override fun onStartNetwork(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onSuccess(entity: BaseEntity) {
            }

            override fun onSuccess(entity: MutableList<BaseEntity>) {
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

        })
    }

    /**
     * Loads the intro list. Only the list overload of onSuccess forwards to the view, so a
     * response delivered as a single object is ignored.
     */
    fun getIntro(){
        val observer = object :
            BaseResponse<IntroEntity>(IntroEntity::class.java){
            override fun onSuccess(entity: MutableList<IntroEntity>) {
                view.listIntro(entity)
            }

            override fun onStartNetwork(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onSuccess(entity: IntroEntity) {
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

        }
        // The map is left empty, so the filter below yields an empty query and the GET carries no
        // parameters.
        val map = linkedMapOf<String, Any?>()
        // only non-null values are sent as query parameters
        val query = LinkedHashMap<String, Any>()
        for ((key, value) in map) {
            if (value != null) query[key] = value
        }
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/cms/doctor/know/listIntro", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * Fetches the home order list, sending count as the single query parameter; results reach the
     * view only through the list overload.
     */
    fun doctorMsgList(count: Int){
        val observer = object :
            BaseResponse<DoctorMsgEntity>(DoctorMsgEntity::class.java){
            override fun onSuccess(entity: MutableList<DoctorMsgEntity>) {
               view.doctorMsgList(entity);
            }

            override fun onStartNetwork(disposable: Disposable) {
                compositeDisposable.add(disposable)
            }

            override fun onSuccess(entity: DoctorMsgEntity) {
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

        }
        val map = linkedMapOf<String, Any?>()
        // count is a non-null Int, so it always survives the filter; count = 5 gives the query
        // count=5.
        map["count"] = count
        // only non-null values are sent as query parameters
        val query = LinkedHashMap<String, Any>()
        for ((key, value) in map) {
            if (value != null) query[key] = value
        }
        HttpManager.instance.instanceRetrofit(RequestApi::class.java)
            .get("/hospital/doctor/con/order/getDocConIndexOrderList", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)

    }


    /**
     * Runs the base detach first, then clears the composite, disposing every subscription
     * registered through onStartNetwork.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
