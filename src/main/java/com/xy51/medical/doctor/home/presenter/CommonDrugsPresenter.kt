/*
 * Holds three presenters that share CommonDrugsModel, each with its own CompositeDisposable
 * cleared in detachView. CommonDrugsPresenter loads pages of common drugs and removes one.
 * AddCommonDrugsPresenter loads drug categories and searches drugs. DosePresenter loads the
 * frequency and usage dictionaries and a drug's usual usage, and posts an added or changed common
 * drug. List replies go through ListResponse, with paged = true wherever the list sits in
 * data.list. Single-object replies use ViewResponse and override only its entity success, so each
 * result reaches the view through its own callback.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.Constant
import com.draneria.base.http.dictionaryData
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.CommonDrugsContract
import com.xy51.medical.doctor.home.entity.CommonDrugEntity
import com.xy51.medical.doctor.home.entity.DrugListEntity
import com.xy51.medical.doctor.home.entity.DrugTypeEntity
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.model.CommonDrugsModel
import com.xy51.medical.doctor.mine.presenter.ViewResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The doctor's common drugs: one page of them, and taking one off. */
class CommonDrugsPresenter : BaseMVPPresenter<CommonDrugsContract.View, CommonDrugsContract.Model>() {
    /**
     * Passed into every ListResponse and ViewResponse below; detachView clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): CommonDrugsContract.Model = CommonDrugsModel()

    // 常用药品列表
    fun drugsCommonList(page: Int) {
        // paged = true makes ListResponse read the list from data.list instead of data. The
        // trailing block supplies the query: the page number and the fixed page size
        // Constant.LIMIT.
        RetrofitUtils.getInstance().get(Api.drugsCommonList,
            ListResponse(CommonDrugEntity::class.java, view, compositeDisposable, true) { view.success(it) }) {
            put("page", page)
            put("limit", Constant.LIMIT)
        }
    }

    // 删除常用药品
    fun deleteDrug(id: String) {
        // Deletion goes through ApiHome.deleteDrug with the id in the call rather than a query
        // map.
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).deleteDrug(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : ViewResponse<CommonDrugEntity>(CommonDrugEntity::class.java, view, compositeDisposable) {
                // The reply is parsed as CommonDrugEntity, but deleteSuccess receives no data;
                // only the fact of success is passed on.
                override fun onSuccess(entity: CommonDrugEntity) = view.deleteSuccess()
            })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}

/** Finding a drug to add to the common ones: the categories, and a page of drugs by category, department, disease or name. */
class AddCommonDrugsPresenter : BaseMVPPresenter<CommonDrugsContract.AddView, CommonDrugsContract.Model>() {
    /**
     * Shared by the category and search requests; cleared in detachView.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): CommonDrugsContract.Model = CommonDrugsModel()

    // 药品分类
    fun drugTypes() {
        // Categories arrive as a plain list in data, so paged keeps its default false and no query
        // is sent.
        RetrofitUtils.getInstance().get(Api.drugTypes,
            ListResponse(DrugTypeEntity::class.java, view, compositeDisposable) { view.typeSuccess(it) })
    }

    // 医生搜索药品
    fun drugsList(page: Int, classId: String, deptId: String, disId: String, keyword: String) {
        // Every filter is put into the query even when it is an empty string. Only page and limit
        // vary per call. The reply is paged, so the list is read from data.list.
        RetrofitUtils.getInstance().get(Api.drugsList,
            ListResponse(DrugListEntity::class.java, view, compositeDisposable, true) { view.drugSuccess(it) }) {
            put("page", page)
            put("limit", Constant.LIMIT)
            put("classId", classId)
            put("deptId", deptId)
            put("disId", disId)
            put("keyword", keyword)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}

/** The amount and usage of a common drug: the dictionaries, the drug's usual usage, and storing it. */
class DosePresenter : BaseMVPPresenter<CommonDrugsContract.DoseView, CommonDrugsContract.Model>() {
    /**
     * Shared by the dictionary, usage and save requests; cleared in detachView.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): CommonDrugsContract.Model = CommonDrugsModel()

    // 频次 (pd) and 用法 (yf)
    fun getDict() {
        // Each dictionary code gets its own ListResponse and view callback: pd to frequency, yf to
        // usage. Neither request waits on the other.
        dictionaryData("pd", ListResponse(DictionaryEntity::class.java, view, compositeDisposable) { view.frequency(it) })
        dictionaryData("yf", ListResponse(DictionaryEntity::class.java, view, compositeDisposable) { view.usage(it) })
    }

    // 药品详情: the usual usage of the drug
    fun drugUsage(spuId: String) {
        // The drug detail for spuId is parsed as TemplateListEntity.Info and handed whole to
        // usageSuccess.
        HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).drugDetail(spuId)
            .compose(HttpManager.rxUd())
            .subscribe(object : ViewResponse<TemplateListEntity.Info>(TemplateListEntity.Info::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: TemplateListEntity.Info) = view.usageSuccess(entity)
            })
    }

    // 添加常用药品 (Api.addCommonDrug) or 更改常用药品 (Api.changeCommonDrug)
    fun save(path: String, drug: CommonDrugEntity) {
        // The caller picks the endpoint through path, so one method serves both adding and
        // changing. The body is whatever drug.dataToMap() returns, put in as a whole.
        RetrofitUtils.getInstance().post(path,
            object : ViewResponse<CommonDrugEntity>(CommonDrugEntity::class.java, view, compositeDisposable) {
                // Only success is reported; saveSuccess carries no data.
                override fun onSuccess(entity: CommonDrugEntity) = view.saveSuccess()
            }) {
            putAll(drug.dataToMap())
        }
    }

    /**
     * Disposes dictionary, usage and save requests still in flight.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
