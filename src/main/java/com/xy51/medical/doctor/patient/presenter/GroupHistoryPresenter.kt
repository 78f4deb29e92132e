/*
 * Loads sent group messages one page at a time. groupHistory sends a GET with the page number, the
 * shared page size and a keyword. When the reply's code is 200, it parses the list field of the
 * data into GroupHistoryEntity items for the view. compositeDisposable is handed to the reply
 * callback and cleared on detach.
 */
package com.xy51.medical.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.patient.contract.GroupHistoryContract
import com.xy51.medical.doctor.patient.model.GroupHistoryModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.base.http.Constant
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.patient.api.PatientApi
import com.xy51.medical.doctor.patient.entity.GroupHistoryEntity

/**
 * 群发记录: the sent group messages page by page, filtered by a keyword.
 */
class GroupHistoryPresenter : BaseMVPPresenter<GroupHistoryContract.View, GroupHistoryContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupHistoryContract.Model = GroupHistoryModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    fun groupHistory(page: Int, keyword: String) {
        RetrofitUtils.getInstance().get(PatientApi.groupSendList, patientReply(view, compositeDisposable) { data ->
            view.success(JSONArray.parseArray(JSONObject.parseObject(data).getString("list"), GroupHistoryEntity::class.java))
        }) {
            // page is sent exactly as the caller passes it, and limit is the fixed Constant.LIMIT.
            // Paging is therefore driven by the caller, and no total is read from the reply here.
            put("page", page)
            put("limit", Constant.LIMIT)
            put("keyword", keyword)
        }
    }
}
