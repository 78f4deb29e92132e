/*
 * Fetches data for the drug picker and sends each result to one view callback. Categories go to
 * cateSuccess, one page of drugs goes to success, and a drug's usual usage goes to usageSuccess
 * together with the drug that was asked for. The first two go through RetrofitUtils with a
 * ListResponse, and the usage goes through the ApiHome service. Every response object gets the
 * same compositeDisposable, which detachView clears.
 */
package com.xy51.medical.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.entity.DrugListEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.patient.contract.AddDrugsListContract
import com.xy51.medical.doctor.home.patient.model.AddDrugsListModel
import com.xy51.medical.doctor.home.presenter.ListResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class AddDrugsListPresenter : BaseMVPPresenter<AddDrugsListContract.View, AddDrugsListContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AddDrugsListContract.Model = AddDrugsListModel()

    // 药品分类
    fun drugTypes() {
        RetrofitUtils.getInstance().get(Api.drugTypes,
            ListResponse(IdAndNameEntity::class.java, view, compositeDisposable) { view.cateSuccess(it) })
    }

    // 处方的药品列表: one page of the drugs of [medicineType], of a category, whose name holds [keyword]
    fun skuList(page: Int, medicineType: Int, categoryId: String, keyword: String) {
        // All five parameters are always sent, even when they are empty strings; the page size is
        // the shared Constant.LIMIT.
        RetrofitUtils.getInstance().get(Api.skuList,
            ListResponse(DrugListEntity::class.java, view, compositeDisposable, true) { view.success(it) }) {
            put("page", page)
            put("limit", Constant.LIMIT)
            put("medicineType", medicineType)
            put("categoryId", categoryId)
            put("keyword", keyword)
        }
    }

    // 药品详情: the usual usage of the drug
    fun drugUsage(drug: DrugListEntity) {
        // The drug is passed to usageSuccess unchanged so the screen knows which row the usage
        // belongs to; a null spuId is sent as an empty string.
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).drugDetail(drug.spuId ?: "")
            .compose(HttpManager.rxUd())
            .subscribe(object : BaseResponse<TemplateListEntity.Info>(TemplateListEntity.Info::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: TemplateListEntity.Info) {
                    view.usageSuccess(drug, entity)
                }

                // Of these overrides, only the single-entity onSuccess reaches the view; the list,
                // failure and network hooks are left empty.
                override fun onSuccess(entity: List<TemplateListEntity.Info>) {
                }

                override fun onFailure(message: String) {
                }

                override fun onFinishNetwork() {
                }

                override fun onStartNetwork(disposable: Disposable) {
                }
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Clearing after the base detach stops pending requests from calling a view that is gone;
        // unlike dispose, clear leaves the composite usable afterwards.
        compositeDisposable.clear()
    }
}
