/*
 * Sends a group message and reads one back. send posts the content, sendType, groupId and patient
 * ids, then calls sendSuccess when the reply's code is 200. detail fetches one sent message by id
 * and parses its data object into a GroupHistoryEntity. Both go through patientReply with the
 * shared compositeDisposable, which detachView clears.
 */
package com.xy51.medical.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.patient.contract.GroupSendContract
import com.xy51.medical.doctor.patient.model.GroupSendModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.alibaba.fastjson.JSONObject
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.patient.api.PatientApi
import com.xy51.medical.doctor.patient.entity.GroupHistoryEntity

/**
 * 群发消息: send a message to the picked patients, or read a sent one.
 */
class GroupSendPresenter : BaseMVPPresenter<GroupSendContract.View, GroupSendContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupSendContract.Model = GroupSendModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    /** sendType 1 goes to [patientIds], 2 to all the doctor's patients; groupId is the group they were picked from. */
    fun send(content: String, sendType: Int, groupId: String, patientIds: List<String>) {
        RetrofitUtils.getInstance().post(PatientApi.groupSend, patientReply(view, compositeDisposable) { view.sendSuccess() }) {
            // All four fields are always put, whatever sendType is. With sendType 2, groupId and
            // patientIds still go along exactly as the caller passed them.
            put("content", content)
            put("sendType", sendType)
            put("groupId", groupId)
            put("patientIds", patientIds)
        }
    }

    fun detail(msgId: String) {
        // msgId is appended to the path. data is parsed as a single object, not a list, so the
        // view gets one entity.
        RetrofitUtils.getInstance().get(PatientApi.groupSendInfo + msgId, patientReply(view, compositeDisposable) { data ->
            view.detailSuccess(JSONObject.parseObject(data, GroupHistoryEntity::class.java))
        })
    }
}
