/*
 * Presenter for quick replies: it loads the reply categories and adds a new reply, and hands the
 * results to QuickContract.View. Both requests put their subscriptions into one
 * CompositeDisposable, and detachView clears it so that late replies no longer reach the view. The
 * category load goes through HttpManager's RequestApi with a query map and a BaseResponse
 * observer. The add call posts through RetrofitUtils and parses the raw body itself with fastjson.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.mine.contract.QuickContract
import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.xy51.medical.doctor.mine.entity.QuickListEntity
import com.xy51.medical.doctor.mine.model.QuickModel
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

/**
 * 快捷回复
 */
class QuickPresenter : BaseMVPPresenter<QuickContract.View, QuickContract.Model>() {

    /**
     * Holds the subscriptions of both requests. detachView calls clear() rather than dispose(), so
     * the container can still accept new subscriptions after that.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): QuickContract.Model {
        return QuickModel()
    }

    /**
     * 获取快捷回复分类
     */
    fun getCateList() {
        RetrofitUtils.getInstance()
        val observer = object : BaseResponse<QuickCateEntity>(QuickCateEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: QuickCateEntity) {}
            // Categories arrive as a list, so only this overload passes data to the view. The
            // failure and network hooks are empty, so a failed load shows nothing to the user.
            override fun onSuccess(entity: MutableList<QuickCateEntity>) {
                view.cateListSuccess(entity)
            }
            override fun onFailure(message: String) {}
            override fun onStartNetwork(disposable: Disposable) {}
            override fun onFinishNetwork() {}
        }
        // No parameters are put in, so query stays empty and the category list is requested with
        // no query values.
        val params = mutableMapOf<String, Any?>()
        // 去掉值为 null 的参数
        val query = mutableMapOf<String, Any>()
        // Copying into a map of non-null values fits the Map<String, Any> type that the get call
        // takes.
        params.forEach { (key, value) -> value?.let { query[key] = it } }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java).get("/user/doctor/quick/cateList", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * 添加快捷回复
     * @param entity QuickListEntity 参数model
     */
    fun addQuick(entity: QuickListEntity) {
        // The action lambda fills the request parameters with dataToMap(entity), which turns the
        // reply model into key/value pairs for the POST.
        RetrofitUtils.getInstance().post("/user/doctor/quick/add", object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }
            override fun onNext(t: ResponseBody) {
                // The body can be read only once through t.string(). Only code 200 counts as
                // success; any other code, for example 500, calls neither addQuickSuccess nor
                // onFailed, so the view gets no reply.
                val res = JSONObject.parseObject(t.string(), BaseEntity::class.java)
                if (res.code == 200) {
                    res.message?.let { show(it) }
                    view.addQuickSuccess()
                }
            }
            // The view gets a fixed text here, not the message from e.
            override fun onError(e: Throwable) {
                view.onFailed("添加失败")
            }
            override fun onComplete() {
            }
        }, false, true, action = { it.putAll(dataToMap(entity)) })
    }

    /**
     * The base class detaches first, and then every pending subscription of this presenter is
     * disposed.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
