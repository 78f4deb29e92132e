/*
 * Loads the doctor's groups for the group choosing screen. getGroupList sends a GET to the group
 * list endpoint through patientReply. When the reply's code is 200, it parses the list field of
 * the data into GroupListEntity items and passes them to the view. compositeDisposable is handed
 * to the reply callback and cleared in detachView.
 */
package com.xy51.medical.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.patient.contract.GroupChangeContract
import com.xy51.medical.doctor.patient.model.GroupChangeModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.patient.api.PatientApi
import com.xy51.medical.doctor.patient.entity.GroupListEntity

/**
 * 分组选择: the doctor's groups.
 */
class GroupChangePresenter : BaseMVPPresenter<GroupChangeContract.View, GroupChangeContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupChangeContract.Model = GroupChangeModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // The container is cleared only after the base class has detached the view.
        compositeDisposable.clear()
    }

    fun getGroupList() {
        RetrofitUtils.getInstance().get(PatientApi.groupList, patientReply(view, compositeDisposable) { data ->
            view.success(JSONArray.parseArray(JSONObject.parseObject(data).getString("list"), GroupListEntity::class.java))
        })
    }
}
