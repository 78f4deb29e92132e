/*
 * Feeds the doctor's home page from five GETs, all sent through the private get helper. get wraps
 * RetrofitUtils.get in a BaseResponse without a view, adds the request to compositeDisposable, and
 * parses the raw JSON itself. It runs the caller's block only when code is 200; nothing here
 * forwards failures or other codes to the view. Each public method reads the data field in its own
 * shape: an array, a string, an int, an object, or an object of boolean switches.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.contract.MeContract
import com.xy51.medical.doctor.home.entity.DoctorMsgEntity
import com.xy51.medical.doctor.home.entity.SchedulingAndPresNoPassEntity
import com.xy51.medical.doctor.home.model.MeModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.xy51.medical.doctor.mine.api.Api as MineApi

/**
 * The doctor's page: unread messages, signature, consultation-service switch, rejected prescriptions, latest messages.
 */
class MePresenter : BaseMVPPresenter<MeContract.IMeView, MeContract.IMeModel>() {
    /**
     * Filled only through onStartNetwork in get; detachView clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): MeContract.IMeModel = MeModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    fun doctorMsgList(count: Int) {
        get(Api.doctorMsgList, mapOf("count" to count)) {
            // count travels as a query parameter. data is parsed as an array of DoctorMsgEntity.
            view.doctorMsgList(JSONArray.parseArray(it.getString("data"), DoctorMsgEntity::class.java))
        }
    }

    /** 我的签名: a stored signature image opens the manager, none the signing screen. */
    fun getDoctorSignature() {
        get(MineApi.imgAutograph) { view.signatureIsImage(!it.getString("data").isNullOrEmpty()) }
    }

    /**
     * getIntValue gives 0 when data is absent, so the view then receives a zero unread count.
     */
    fun unRead() {
        get(MineApi.unRead) { view.unRead(it.getIntValue("data")) }
    }

    fun getSchedulingAndPresNoPass() {
        get(SCHEDULING_AND_PRES_NO_PASS) {
            // The endpoint path is the companion constant below; data is parsed as one
            // SchedulingAndPresNoPassEntity.
            view.schedulingAndPresNoPass(JSONObject.parseObject(it.getString("data"), SchedulingAndPresNoPassEntity::class.java))
        }
    }

    /** 问诊服务: open when any consultation kind is switched on. */
    fun priceGet() {
        get(MineApi.getPrice) { reply ->
            val price = reply.getJSONObject("data")
            // If data holds imgStatus true and the others false, the result is true. If data is
            // missing, price is null, every check compares null with true, and the result is
            // false.
            view.handleDiagnosisService(SERVICES.any { price?.getBooleanValue(it) == true })
        }
    }

    /** GET [url]; [onData] gets the reply when its code is 200. */
    private fun get(url: String, query: Map<String, Any> = mapOf(), onData: (JSONObject) -> Unit) {
        RetrofitUtils.getInstance().get(url, object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
            override fun onSuccess(json: String) {
                val reply = JSONObject.parseObject(json)
                // Only code 200 reaches onData. The entity and list overloads stay empty because
                // everything is read from this raw JSON.
                if (reply.getIntValue("code") == 200) onData(reply)
            }

            override fun onStartNetwork(disposable: Disposable) {
                // Without this, detachView could not dispose requests made through get.
                compositeDisposable.add(disposable)
            }

            override fun onSuccess(entity: BaseEntity) {}

            override fun onSuccess(entity: List<BaseEntity>) {}

            override fun onFailure(message: String) {}

            override fun onFinishNetwork() {}
        }) { putAll(query) }
    }

    companion object {
        // 排班与处方驳回状态
        const val SCHEDULING_AND_PRES_NO_PASS = "/hospital/doctor/arrange/schedulingAndPresNoPass"
        /**
         * The switches priceGet checks; any one of them true reports the service as open.
         */
        private val SERVICES = listOf("fastStatus", "imgStatus", "voiceStatus", "videoStatus")
    }
}
