package com.xy51.medical.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.patient.api.PatientApi
import com.xy51.medical.doctor.patient.contract.GroupSelectContract
import com.xy51.medical.doctor.patient.entity.GroupListEntity
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity
import com.xy51.medical.doctor.patient.model.GroupSelectModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 群发对象: the doctor's groups and patients; select-all, or one group alone with its patients.
 */
class GroupSelectPresenter : BaseMVPPresenter<GroupSelectContract.View, GroupSelectContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    /** How many patients the doctor has, from the last patientAllList. */
    private var patientAll = 0

    override fun createModel(): GroupSelectContract.Model = GroupSelectModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    fun patientAllList() {
        patientIds(null) { ids ->
            patientAll = ids.size
            view.patientAllSuccess(ids)
        }
    }

    fun getGroupList() {
        RetrofitUtils.getInstance().get(PatientApi.groupList, patientReply(view, compositeDisposable) { data ->
            val reply = JSONObject.parseObject(data)
            view.success(JSONArray.parseArray(reply.getString("list"), GroupListEntity::class.java), reply.getIntValue("patientAll"))
        })
    }

    fun selectAll(select: Boolean) {
        view.selectAll(if (select) patientAll else 0)
    }

    /** Picks [entity] alone (every other group unpicked) and loads its patients; picking it again unpicks it. */
    fun selectAlone(entity: GroupListEntity, list: MutableList<GroupListEntity>) {
        val select = !entity.isSelect
        list.forEach { it.isSelect = select && it.id == entity.id }
        view.selectAlone(list)
        if (select) patientIds(entity.id) { view.patientSuccess(entity.id, it) } else view.patientSuccess("", mutableListOf())
    }

    /** The ids of the doctor's patients, of group [groupId] when given. */
    private fun patientIds(groupId: String?, onIds: (MutableList<String>) -> Unit) {
        RetrofitUtils.getInstance().get(PatientApi.patientAllList, patientReply(view, compositeDisposable) { data ->
            onIds(JSONArray.parseArray(data, GroupPatientEntity::class.java).map { it.id }.toMutableList())
        }) {
            put("groupId", groupId)
        }
    }
}
