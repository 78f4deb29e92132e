/*
 * Presenter for the schedule settings screen. It loads a month's and a day's schedules, saves
 * schedules in a batch, reads and switches voice and video consultation, opens or closes a day's
 * bookings, and fetches the unread message count. The requests share one CompositeDisposable,
 * which detachView clears. The calls built on RetrofitUtils and ViewResponse read the raw JSON
 * through okData, which gives back data only for code 200. View callbacks such as beforeNetwork
 * and afterNetwork frame the loading state.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.api.ApiService
import com.xy51.medical.doctor.mine.contract.SchedulingContract
import com.xy51.medical.doctor.mine.entity.RequestSchedulingEntity
import com.xy51.medical.doctor.mine.entity.RequestUpdateScheduleStatusEntity
import com.xy51.medical.doctor.mine.entity.RequestUpdateVoiceStatusEntity
import com.xy51.medical.doctor.mine.entity.SchedulingEntityNew
import com.xy51.medical.doctor.mine.entity.SchedulingInfo
import com.xy51.medical.doctor.mine.model.SchedulingModel
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 排班设置
 */
class SchedulingPresenter : BaseMVPPresenter<SchedulingContract.View, SchedulingContract.Model>() {

    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SchedulingContract.Model {
        return SchedulingModel()
    }

    /**
     * 获取排班信息
     * @param time String
     */
    fun getScheduling(time: String, isFirst: Boolean = false) {
        RetrofitUtils.getInstance()
        val observer = object : BaseResponse<SchedulingInfo>(SchedulingInfo::class.java, view, compositeDisposable){
            override fun onSuccess(entity: SchedulingInfo) {

            }

            // The month's schedule arrives as a list, and the single-entity overload is left
            // empty.
            override fun onSuccess(entity: MutableList<SchedulingInfo>) {
                view.schedulingsuccess(entity, isFirst)
            }

            override fun onFailure(message: String) {
                view.onFailed(message)
            }

            // Here the end of loading is reported from onComplete, because onFinishNetwork is
            // empty in this observer.
            override fun onComplete() {
                view.afterNetwork()
            }

            override fun onStartNetwork(disposable: Disposable) {

            }

            override fun onFinishNetwork() {

            }

        }
        val params = mutableMapOf<String, Any?>("month" to time)
        // 去掉值为 null 的参数
        val query = mutableMapOf<String, Any>()
        params.forEach { (key, value) -> value?.let { query[key] = it } }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java).get("/hospital/doctor/arrange/infoList", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * 批量保存排班
     */
    fun addScheduling(list :RequestSchedulingEntity) {
        // The whole RequestSchedulingEntity is handed to ApiService.addBatchSchedule as the
        // request argument.
        HttpManager.getInstance().instanceRetrofit(ApiService::class.java).addBatchSchedule(list)
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<BaseEntity>(BaseEntity::class.java,view, compositeDisposable){
                override fun onSuccess(entity: BaseEntity) {
                    view.addSuccess()
                }
                override fun onSuccess(entity: MutableList<BaseEntity>) {

                }
                override fun onFailure(message: String) {
                    view.onFailed(message)
                }
                override fun onStartNetwork(disposable: Disposable) {
                }

                override fun onFinishNetwork() {
                }
                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    /**
     * 查询某一天排班信息
     * @param time String
     */
    fun getDayScheduling(time: String?) {
        // A null time turns into an empty string, so the request is still sent.
        HttpManager.getInstance().instanceRetrofit(ApiService::class.java).dayInfo(time ?: "")
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<SchedulingEntityNew>(SchedulingEntityNew::class.java){
                override fun onSuccess(entity: SchedulingEntityNew) {

                }
                override fun onSuccess(entity: MutableList<SchedulingEntityNew>) {
                    view.dayInfoSuccess(entity)
                }
                override fun onFailure(message: String) {
                    view.onFailed(message)
                }
                override fun onStartNetwork(disposable: Disposable) {
                    view.beforeNetwork()
                    compositeDisposable.add(disposable)

                }
                override fun onFinishNetwork() {
                    view.afterNetwork()
                }


            })
    }

    /**
     * Whether voice and video consultation are on (the doctor's service settings) → view.checkPlatformSetting.
     */
    fun checkPlatform(isFirst: Boolean, position: Int = -1) {
        // This overload of onSuccess gets the raw reply text. position defaults to -1 and is
        // passed through to the view together with isFirst.
        RetrofitUtils.getInstance().get(Api.doctorPrice, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(json: String) {
                // A reply whose code is not 200, or whose data is not a JSON object, returns
                // without calling the view.
                val data = okData(json) as? JSONObject ?: return
                // getBooleanValue gives false for a missing key. For example, data
                // {"voiceStatus":true} is reported as voice on and video off.
                view.checkPlatformSetting(data.getBooleanValue("voiceStatus"), data.getBooleanValue("videoStatus"), isFirst, position)
            }
        })
    }

    /** The number of unread messages → view.unRead. */
    fun unRead() {
        RetrofitUtils.getInstance().get(Api.unRead, object : ViewResponse<BaseEntity>(BaseEntity::class.java, null, compositeDisposable) {
            // Only numeric data is passed on. Data 3 becomes view.unRead(3), while data that is
            // not a Number is ignored.
            override fun onSuccess(json: String) {
                (okData(json) as? Number)?.let { view.unRead(it.toInt()) }
            }
        })
    }

    /** Opens (status 1) or closes (0) a day's bookings. */
    fun updateScheduleStatus(entity: RequestUpdateScheduleStatusEntity) {
        // The trailing lambda fills the POST parameters with the day, the doctor and the status
        // taken from the entity.
        RetrofitUtils.getInstance().post(Api.updateScheduleStatus, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) {
                view.updateScheduleStatusSuccess()
            }
        }) {
            put("arrangeDay", entity.arrangeDay)
            put("doctorId", entity.doctorId)
            put("status", entity.status)
        }
    }

    /** Turns voice and video consultation on (1) or off (0). */
    fun updateVoiceStatus(entity: RequestUpdateVoiceStatusEntity) {
        // Both switches are sent in one POST, so the caller must give the current value of the
        // switch it does not change.
        RetrofitUtils.getInstance().post(Api.updateVoiceStatus, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) {
                view.updateVoiceStatusSuccess()
            }
        }) {
            put("videoStatus", entity.videoStatus)
            put("voiceStatus", entity.voiceStatus)
        }
    }

    /** The data of a successful reply (code 200), else null. */
    private fun okData(json: String): Any? {
        // getIntValue gives 0 when "code" is missing, so such a reply counts as unsuccessful. data
        // may be an object, a number or another JSON value, and each caller casts it.
        val reply = JSONObject.parseObject(json)
        return if (reply.getIntValue("code") == 200) reply["data"] else null
    }

    /**
     * The base class detaches first, and then every request this presenter started is disposed.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
