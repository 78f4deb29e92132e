/*
 * Requests the image list for a given type from the banner list endpoint and passes the result to
 * the view's launchImg. getLaunchImg builds the query, issues a GET through HttpManager's Retrofit
 * instance with the rxUd transformer, and subscribes a BaseResponse that is given the view and
 * this presenter's CompositeDisposable. detachView clears that shared container after the base
 * class detaches.
 */
package com.xy51.medical.doctor.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.contract.LaunchContract
import com.xy51.medical.doctor.entity.LaunchEntity
import com.xy51.medical.doctor.model.LaunchModel
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class LaunchPresenter : BaseMVPPresenter<LaunchContract.View, LaunchContract.Model>() {
    /**
     * Shared by every request's BaseResponse. It is cleared rather than disposed in detachView, so
     * it can still accept new subscriptions afterwards.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): LaunchContract.Model? {
        return LaunchModel()
    }


    fun getLaunchImg(type: Int) {
        RetrofitUtils.getInstance()
        val params = LinkedHashMap<String, Any?>()
        params["type"] = type
        // 过滤掉值为 null 的请求参数
        val query = LinkedHashMap<String, Any>()
        params.forEach { (key, value) ->
            if (value != null) query[key] = value
        }
        // The empty query filter above never drops type here, because an Int value is never null.
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
                .get("/shopstore/doctor/banner/list", query)
                .compose(HttpManager.rxUd())
                .subscribe(object : BaseResponse<LaunchEntity>(LaunchEntity::class.java, view, compositeDisposable) {
                    // Only this list overload forwards data to the view; the single-entity
                    // overload and the other callbacks do nothing.
                    override fun onSuccess(entity: List<LaunchEntity>) {
                        view.launchImg(entity)
                    }

                    override fun onFailure(message: String) {
                    }

                    override fun onFinishNetwork() {
                    }

                    override fun onStartNetwork(disposable: Disposable) {
                    }

                    override fun onSuccess(entity: LaunchEntity) {
                    }
                })
    }


    /**
     * The base detach runs first, then every subscription held in the container is disposed.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }


}
