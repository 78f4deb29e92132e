/*
 * Pages through the template library and copies chosen templates into the doctor's own list. Both
 * requests go through RetrofitUtils, with the parameters filled in by a builder lambda.
 * Subscriptions are held in one CompositeDisposable, which is cleared on detach.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.contract.TemplateLibContract
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.model.TemplateLibModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class TemplateLibPresenter : BaseMVPPresenter<TemplateLibContract.View, TemplateLibContract.Model>() {
    /**
     * Shared by both requests so that detachView can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): TemplateLibContract.Model = TemplateLibModel()

    // 模板库: one page of templates of [licenseType] (1 western, 2 herbal) whose name holds [name]; [type] 1 the system's
    fun templateList(page: Int, licenseType: Int, name: String?, type: Int) {
        // ListResponse hands the parsed list to view.success. The trailing lambda fills the query
        // parameters.
        RetrofitUtils.getInstance().get(Api.templateList,
            ListResponse(TemplateListEntity::class.java, view, compositeDisposable) { view.success(it) }) {
            // The page size comes from Constant.LIMIT, so callers choose only the page number.
            put("limit", Constant.LIMIT)
            put("page", page)
            put("name", name)
            put("licenseType", licenseType)
            put("type", type)
        }
    }

    // 添加系统模板到我的模板
    fun addSystemTemplate(ids: List<String>) {
        // Only the single-entity success reaches the view. The failure and network hooks are left
        // empty.
        RetrofitUtils.getInstance().post(Api.addSystemTemplate,
            object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: BaseEntity) {
                    view.addSuccess()
                }

                override fun onSuccess(entity: List<BaseEntity>) {
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }
            }) {
            // The whole list of ids is sent in one request.
            put("ids", ids)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Cancels any request still running once the view is gone.
        compositeDisposable.clear()
    }
}
