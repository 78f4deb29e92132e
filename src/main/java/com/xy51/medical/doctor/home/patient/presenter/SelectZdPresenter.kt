/*
 * Feeds the diagnosis picker: the category list goes to cateSuccess and one page of a category's
 * diseases goes to success, both through RetrofitUtils with a ListResponse tied to
 * compositeDisposable.
 */
package com.xy51.medical.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.patient.contract.SelectZdContract
import com.xy51.medical.doctor.home.patient.model.SelectZdModel
import com.xy51.medical.doctor.home.presenter.ListResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SelectZdPresenter : BaseMVPPresenter<SelectZdContract.View, SelectZdContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SelectZdContract.Model = SelectZdModel()

    // 疾病分类列表
    fun diseaseCate() {
        // Categories come from Api.diseaseList with no parameters.
        RetrofitUtils.getInstance().get(Api.diseaseList,
            ListResponse(IdAndNameEntity::class.java, view, compositeDisposable) { view.cateSuccess(it) })
    }

    // 疾病列表: one page of the category's diseases whose name holds [name]
    fun diseaseList(page: Int, cateId: String, name: String) {
        // page, the shared page size Constant.LIMIT, cateId and the name filter are always sent,
        // even when they are empty strings.
        RetrofitUtils.getInstance().get(Api.diseaseDetailList,
            ListResponse(IdAndNameEntity::class.java, view, compositeDisposable, true) { view.success(it) }) {
            put("page", page)
            put("limit", Constant.LIMIT)
            put("cateId", cateId)
            put("name", name)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Cleared after the base detach so pending list requests cannot reach a detached view.
        compositeDisposable.clear()
    }
}
