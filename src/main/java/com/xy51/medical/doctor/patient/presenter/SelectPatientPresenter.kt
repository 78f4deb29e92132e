/*
 * Loads one page of patients for the patient picker and for a group's member list. getPatient
 * sends the page, the shared page size, groupId and a name filter. When the reply's code is 200,
 * it parses the list field of the data into GroupPatientEntity items for the view. Unlike
 * PatientPresenter, it passes no total.
 */
package com.xy51.medical.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.patient.contract.SelectPatientContract
import com.xy51.medical.doctor.patient.model.SelectPatientModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.base.http.Constant
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.patient.api.PatientApi
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity

/**
 * A group's patients page by page, filtered by name (the patient picker and the group members).
 */
class SelectPatientPresenter : BaseMVPPresenter<SelectPatientContract.View, SelectPatientContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SelectPatientContract.Model = SelectPatientModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    fun getPatient(page: Int, groupId: String?, patientName: String) {
        RetrofitUtils.getInstance().get(PatientApi.groupPatientList, patientReply(view, compositeDisposable) { data ->
            view.success(JSONArray.parseArray(JSONObject.parseObject(data).getString("list"), GroupPatientEntity::class.java))
        }) {
            put("page", page)
            put("limit", Constant.LIMIT)
            // groupId is nullable and is put even when null; the request builder decides how a
            // null value is sent.
            put("groupId", groupId)
            put("patientName", patientName)
        }
    }
}
