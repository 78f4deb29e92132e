/*
 * Manages the doctor's groups. getGroupList loads them as GroupListEntity items. addGroup,
 * updateGroup and deleteGroup post a change and call changeSuccess when the reply's code is 200.
 * None of the change calls reloads the list, so the list the view shows changes only when
 * getGroupList runs again. Every request shares compositeDisposable, which detachView clears.
 */
package com.xy51.medical.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.patient.contract.GroupManageContract
import com.xy51.medical.doctor.patient.model.GroupManageModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.patient.api.PatientApi
import com.xy51.medical.doctor.patient.entity.GroupListEntity

/**
 * 分组管理: list, add, rename and delete the doctor's groups.
 */
class GroupManagePresenter : BaseMVPPresenter<GroupManageContract.View, GroupManageContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupManageContract.Model = GroupManageModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    fun getGroupList() {
        RetrofitUtils.getInstance().get(PatientApi.groupList, patientReply(view, compositeDisposable) { data ->
            view.success(JSONArray.parseArray(JSONObject.parseObject(data).getString("list"), GroupListEntity::class.java))
        })
    }

    /**
     * The name is sent as given; it is not trimmed or checked for being empty here.
     */
    fun addGroup(name: String) {
        RetrofitUtils.getInstance().post(PatientApi.groupAdd, patientReply(view, compositeDisposable) { view.changeSuccess() }) {
            put("name", name)
        }
    }

    fun updateGroup(id: String, name: String) {
        RetrofitUtils.getInstance().post(PatientApi.groupUpdate, patientReply(view, compositeDisposable) { view.changeSuccess() }) {
            // Both fields are always sent; id selects the group whose name is replaced.
            put("id", id)
            put("name", name)
        }
    }

    fun deleteGroup(id: String) {
        // The group id is appended to the endpoint path, not sent as a field, so this post carries
        // no body fields.
        RetrofitUtils.getInstance().post(PatientApi.groupDelete + id, patientReply(view, compositeDisposable) { view.changeSuccess() })
    }
}
