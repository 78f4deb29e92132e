/*
 * Loads a prescription for review or from the doctor's own records, approves or rejects it, and
 * asks for a signing URL. Each call goes through request, which signals beforeNetwork on subscribe
 * and afterNetwork on completion and adds the subscription to compositeDisposable. The per-call
 * lambda checks the reply code and sends either the result or the server's message to the view.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.AuditDetailContract
import com.xy51.medical.doctor.home.entity.AuditRecipeInfoEntity
import com.xy51.medical.doctor.home.model.AuditDetailModel
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntity2
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

class AuditDetailPresenter : BaseMVPPresenter<AuditDetailContract.View, AuditDetailContract.Model>() {
    override fun createModel(): AuditDetailContract.Model {
        return AuditDetailModel()
    }

    /**
     * Cleared in detachView, which disposes every request still running.
     */
    private val compositeDisposable = CompositeDisposable()

    // 审核药方的详情
    fun recipeDetail(id: String) {
        // Code 200 with no data also counts as a failure, so success never receives null.
        request(api().auditRecipeInfo(id)) { t: BaseEntity2<AuditRecipeInfoEntity> ->
            if (t.code == 200 && t.data != null) view.success(t.data!!) else view.onFailed(t.message)
        }
    }

    // 处方记录的详情: one of the doctor's own prescriptions, with its checker once reviewed
    fun recordDetail(id: String) {
        request(api().recordRecipeInfo(id)) { t: BaseEntity2<AuditRecipeInfoEntity> ->
            if (t.code == 200 && t.data != null) view.success(t.data!!) else view.onFailed(t.message)
        }
    }

    // 审核药方: 2 approves, 3 rejects with the reason
    fun check(id: String, status: Int, reason: String = "") {
        // Sent as a JSON body; reason stays "" when approving.
        val body = JSONObject()
        body["id"] = id
        body["status"] = status
        body["reason"] = reason
        // status is passed back so the view can tell an approval (2) from a rejection (3).
        request(api().auditCheck(body)) { t: BaseEntity ->
            if (t.code == 200) view.checkSuccess(status) else view.onFailed(t.message)
        }
    }

    // 签署: data is the URL of the signing page
    fun sign(id: String) {
        request(api().signAudit(id)) { t: ResponseBody ->
            val entity = JSONObject.parseObject(t.string())
            val url = entity.getString("data")
            // A 200 reply with an empty or missing URL is reported as a failure.
            if (entity.getIntValue("code") == 200 && !url.isNullOrEmpty()) view.signSuccess(url)
            else view.onFailed(entity.getString("message"))
        }
    }

    private fun api() = HttpManager.instance.instanceRetrofit(ApiHome::class.java)

    /** Subscribes with the loading dialog shown from start to end; a network error goes to onFailed. */
    private fun <T : Any> request(observable: Observable<T>, onNext: (T) -> Unit) {
        observable.compose(HttpManager.rxUd<T>()).subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                view.beforeNetwork()
                compositeDisposable.add(d)
            }

            override fun onNext(t: T) {
                onNext(t)
            }

            override fun onError(e: Throwable) {
                // Upstream errors reach the view as onFailed with the exception's message.
                view.onFailed(e.message)
            }

            override fun onComplete() {
                view.afterNetwork()
            }
        })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
