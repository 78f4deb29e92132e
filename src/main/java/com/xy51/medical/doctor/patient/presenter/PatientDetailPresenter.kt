/*
 * Loads and edits one patient. getDetail fetches the patient by id into a PatientDetailEntity,
 * changeNode posts a new remark, and updateGroup saves the patient's group ids. The first two go
 * through patientReply. updateGroup calls the ApiHome interface through HttpManager and handles
 * the reply in its own Observer, which calls beforeNetwork, then changeSuccess or onFailed, then
 * afterNetwork on the view. All three share compositeDisposable, which detachView clears.
 */
package com.xy51.medical.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.patient.contract.PatientDetailContract
import com.xy51.medical.doctor.patient.model.PatientDetailModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.patient.api.PatientApi
import com.xy51.medical.doctor.patient.entity.PatientDetailEntity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 患者详情: the patient's data, and saving the remark and the groups.
 */
class PatientDetailPresenter : BaseMVPPresenter<PatientDetailContract.View, PatientDetailContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): PatientDetailContract.Model = PatientDetailModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    fun getDetail(patientId: String) {
        // The patient id is appended to the path, and the data object is parsed whole into one
        // entity.
        RetrofitUtils.getInstance().get(PatientApi.patientInfo + patientId, patientReply(view, compositeDisposable) { data ->
            view.success(JSONObject.parseObject(data, PatientDetailEntity::class.java))
        })
    }

    // 修改患者备注
    fun changeNode(patientId: String, remark: String) {
        // This uses the endpoint from the home module's Api, not PatientApi; the remark is sent as
        // given.
        RetrofitUtils.getInstance().post(Api.changePatientNode, patientReply(view, compositeDisposable) { view.changeSuccess() }) {
            put("patientId", patientId)
            put("remark", remark)
        }
    }

    // 修改患者分组: groupIds comma separated, empty for none
    fun updateGroup(groupIds: String, patientId: String) {
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).updateGroup(groupIds, patientId)
            .compose(HttpManager.rxUd()).subscribe(object : Observer<BaseEntity> {
                override fun onSubscribe(d: Disposable) {
                    view.beforeNetwork()
                    // Adding the subscription to compositeDisposable lets detachView's clear
                    // cancel an update that has not finished.
                    compositeDisposable.add(d)
                }

                override fun onNext(t: BaseEntity) {
                    // A reply with a code other than 200 still arrives through onNext, so it is
                    // reported as a failure here, not through onError.
                    if (t.code == 200) view.changeSuccess() else view.onFailed(t.message)
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    // RxJava calls onComplete only after a normal finish, once onNext has run.
                    view.afterNetwork()
                }
            })
    }
}
