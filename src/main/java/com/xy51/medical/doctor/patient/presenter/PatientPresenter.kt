/*
 * Loads the doctor's patients one page at a time for the patient list. getPatient sends a GET to
 * PATIENT_LIST with the page, the shared page size and a name filter. It builds its own
 * BaseResponse instead of using patientReply, because it passes the view both the page's list and
 * the total count.
 */
package com.xy51.medical.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.patient.contract.PatientContract
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity
import com.xy51.medical.doctor.patient.model.PatientModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 我的患者: the doctor's patients page by page, filtered by name.
 */
class PatientPresenter : BaseMVPPresenter<PatientContract.View, PatientContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): PatientContract.Model = PatientModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    fun getPatient(page: Int, patientName: String) {
        RetrofitUtils.getInstance().get(PATIENT_LIST, object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(json: String) {
                val reply = JSONObject.parseObject(json)
                // A reply with any other code returns here, and this method tells the view nothing
                // about it.
                if (reply.getIntValue("code") != 200) return
                // data is one page: {list, total}
                val data = reply.getJSONObject("data")
                // Both values come from the same data object. fastjson's getIntValue yields 0 when
                // total is absent, so data holding only a list gives the view a total of 0.
                view.success(JSONArray.parseArray(data.getString("list"), GroupPatientEntity::class.java), data.getIntValue("total"))
            }

            override fun onSuccess(entity: BaseEntity) {}

            override fun onSuccess(entity: List<BaseEntity>) {}

            override fun onFailure(message: String) {}

            override fun onStartNetwork(disposable: Disposable) {}

            override fun onFinishNetwork() {}
        }) {
            // page is sent as given, and limit is the fixed Constant.LIMIT.
            put("page", page)
            put("limit", Constant.LIMIT)
            put("patientName", patientName)
        }
    }

    companion object {
        // 患者列表
        const val PATIENT_LIST = "/hospital/doctor/patient/list"
    }
}
