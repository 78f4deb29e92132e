/*
 * Loads data for adding Chinese herbal drugs and hands each result to the view. Every public
 * method builds an anonymous BaseResponse observer bound to the view and the shared
 * compositeDisposable. It then sends a request, either a GET through HttpManager's Retrofit API
 * with a query map, or a POST or dictionary lookup with parameters set in a trailing block. Only
 * one or two callbacks per observer do anything: they parse the reply and call a view method such
 * as success, cateSuccess, successDrugsMutual or successUsage. The disposable container lives as
 * long as the presenter and is cleared when the view detaches.
 */
package com.xy51.medical.doctor.home.patient.presenter

import androidx.lifecycle.LifecycleOwner

import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.model.DrugsSkuPresDoctorHerbalListVo
import com.xy51.medical.doctor.home.patient.contract.AddDrugsChineseContract
import com.xy51.medical.doctor.home.patient.model.AddDrugsChineseModel
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseListEntity
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.dictionaryData
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class AddDrugsChinesePresenter:BaseMVPPresenter<AddDrugsChineseContract.View, AddDrugsChineseContract.Model>() {
    /**
     * Passed to every observer built here and cleared in detachView after the base class detaches.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The requests in this class go straight through HttpManager, RetrofitUtils or dictionaryData,
     * not through this model.
     */
    override fun createModel(): AddDrugsChineseContract.Model {
        return AddDrugsChineseModel()
    }

    /**
     * Requests one page of herbal SKUs, 25 per page; the filters default to empty strings rather
     * than null.
     */
    fun getDrugsSkuPresDoctorHerbalList(page: Int, drugClassId: String = "", skuName: String = "") {
        RetrofitUtils.getInstance()
        val observer = object :
            BaseResponse<DrugsSkuPresDoctorHerbalListVo>(DrugsSkuPresDoctorHerbalListVo::class.java,view,compositeDisposable) {
            override fun onSuccess(entity: DrugsSkuPresDoctorHerbalListVo) {
            }

            override fun onSuccess(entity: List<DrugsSkuPresDoctorHerbalListVo>) {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onFailure(message: String) {
            }

            // This raw-JSON overload does the real work: after the base handling, fastjson parses
            // the whole reply as a BaseListEntity using a Gson TypeToken for the generic type.
            override fun onSuccess(json: String) {
                super.onSuccess(json)
                val entity = JSONObject.parseObject(json,object : TypeToken<BaseListEntity<DrugsSkuPresDoctorHerbalListVo>>(){}.type)
                    as BaseListEntity<DrugsSkuPresDoctorHerbalListVo>
                // A null data or null list becomes an empty list, so after a successful parse the
                // view gets a list, never null.
                view.success(entity.data?.list ?: arrayListOf())
            }

            override fun onFinishNetwork() {
            }

        }
        val params = mutableMapOf<String, Any?>()
        params["page"] = page
        params["limit"] = 25
        params["drugClassId"] = drugClassId
        params["skuName"] = skuName
        // only non-null values are sent as query parameters
        val queryMap = mutableMapOf<String, Any>()
        // Copies only non-null values. Here all four are non-null, so page=2 with default filters
        // sends page=2, limit=25, drugClassId="" and skuName="".
        params.map { (key, value) -> value?.let { queryMap[key] = it } }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/shopstore/api/doctor/drugs/pres/sku-list-herbal", queryMap)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**被遗弃的接口*/
    @Deprecated("这个接口已经弃用，使用无参的getDrugCategory()代替",ReplaceWith("getDrugCategory()"))
    fun getDrugCategory(shopId: String) {
        RetrofitUtils.getInstance()
        // The shopId is part of the URL path, not a query parameter.
        val observer = object :BaseResponse<IdAndNameEntity>(IdAndNameEntity::class.java,view,compositeDisposable){
            override fun onSuccess(entity: IdAndNameEntity) {
            }

            override fun onFailure(message: String) {
            }

            override fun onSuccess(entity: List<IdAndNameEntity>) {
                view.cateSuccess(entity)
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }
        }
        val params = mutableMapOf<String, Any?>()
        // only non-null values are sent as query parameters
        val queryMap = mutableMapOf<String, Any>()
        // params is empty, so this request has no query string.
        params.map { (key, value) -> value?.let { queryMap[key] = it } }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/shopstore/doctor/drugs/category/selectCategoryByShopId/$shopId", queryMap)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**新的接口*/
    fun getDrugCategory() {
        RetrofitUtils.getInstance()
        // Same handling as the shop-specific version, but it calls a platform-wide category path
        // and needs no shopId.
        val observer = object :BaseResponse<IdAndNameEntity>(IdAndNameEntity::class.java,view,compositeDisposable){
            override fun onSuccess(entity: IdAndNameEntity) {
            }

            override fun onFailure(message: String) {
            }

            // The list overload carries the result here, and categories go to the view unchanged.
            override fun onSuccess(entity: List<IdAndNameEntity>) {
                view.cateSuccess(entity)
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }
        }
        val params = mutableMapOf<String, Any?>()
        // only non-null values are sent as query parameters
        val queryMap = mutableMapOf<String, Any>()
        params.map { (key, value) -> value?.let { queryMap[key] = it } }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get("/shopstore/doctor/drugs/category/selectCategoryByPlf", queryMap)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    fun queryDrugsChinese(shopId: String, drugClassId: String = "", name: String = "") {
        // An empty shopId shows a toast and returns before any request is made.
        if (shopId.isEmpty()) {
            "请先选择药店".show()
            return
        }
        // The herbal list comes from the list overload of the callback. The trailing block fills
        // the POST parameters.
        RetrofitUtils.getInstance().post("/shopstore/seller/drugs/selectHerbalByShopId",object :BaseResponse<DrugsSkuPresDoctorHerbalListVo>(DrugsSkuPresDoctorHerbalListVo::class.java,view,compositeDisposable){
            override fun onSuccess(entity: DrugsSkuPresDoctorHerbalListVo) {}
            override fun onSuccess(entity: List<DrugsSkuPresDoctorHerbalListVo>) {
                view.success(entity)
            }
            override fun onFailure(message: String) {}
            override fun onFinishNetwork() {}
            override fun onStartNetwork(disposable: Disposable) {}

        },false){
            // All three fields are always put; empty filters are sent as empty strings.
            put("shopId", shopId)
            put("drugClassId", drugClassId)
            put("name", name)
        }
    }

    /**
     * Asks which items conflict with the given drug, looked up by its name.
     */
    fun queryDrugsMutual(entity: DrugsSkuPresDoctorHerbalListVo) {
        RetrofitUtils.getInstance().post("/hospital/doctor/mutex-setting/selectMutexSettingBySkuName",object :BaseResponse<BaseEntity>(BaseEntity::class.java,view,compositeDisposable){
            // Works on the raw JSON. It reads the "data" array as strings and returns them
            // together with the original entity, so the view can tell which drug the conflicts
            // belong to.
            override fun onSuccess(json: String) {
                super.onSuccess(json)
                // afterNetwork is called before parsing, so the view finishes its loading state
                // before it gets the list.
                view.afterNetwork()
                val list = JSONObject.parseObject(json).getJSONArray("data").toJavaList(String::class.java)
                view.successDrugsMutual(entity, list)
            }

            override fun onSuccess(entity: BaseEntity){}
            override fun onFailure(message: String){}
            override fun onSuccess(entity: List<BaseEntity>){}
            override fun onFinishNetwork(){}
            override fun onStartNetwork(disposable: Disposable){}
        },false){
            put("skuName", entity.name)
        }
    }

    fun usage() {
        // Fetches the "yf" dictionary entries for usage.
        dictionaryData("yf",object :BaseResponse<DictionaryEntity>(DictionaryEntity::class.java,view,compositeDisposable){
            override fun onSuccess(entity: DictionaryEntity) {
            }

            override fun onFailure(message: String) {
            }

            override fun onSuccess(entity: List<DictionaryEntity>) {
                // An empty list is dropped, so the view is not called at all.
                if (entity.isEmpty()) return
                view.successUsage(entity)
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }
        })
    }

    /**
     * The base detach runs first, then the shared container is cleared.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
