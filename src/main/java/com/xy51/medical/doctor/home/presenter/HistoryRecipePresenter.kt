/*
 * Loads one page of a patient's past prescriptions of one type and passes it to view.success
 * through ListResponse. That ListResponse is built without paged, so the list is read from data
 * itself rather than data.list, although page and limit are still sent. The request joins
 * compositeDisposable through ListResponse, and detachView clears it.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.contract.HistoryRecipeContract
import com.xy51.medical.doctor.home.entity.HistoryRecipeEntity
import com.xy51.medical.doctor.home.model.HistoryRecipeModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

class HistoryRecipePresenter : BaseMVPPresenter<HistoryRecipeContract.View, HistoryRecipeContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): HistoryRecipeContract.Model = HistoryRecipeModel()

    // 历史处方: one page of the patient's [userId] past prescriptions of [type] (0 western, 1 herbal)
    fun historyList(userId: String, type: Int, page: Int) {
        RetrofitUtils.getInstance().get(Api.historyList,
            ListResponse(HistoryRecipeEntity::class.java, view, compositeDisposable) { view.success(it) }) {
            put("userId", userId)
            put("type", type)
            put("page", page)
            // The page size is the shared Constant.LIMIT; the caller only chooses the page.
            put("limit", Constant.LIMIT)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
