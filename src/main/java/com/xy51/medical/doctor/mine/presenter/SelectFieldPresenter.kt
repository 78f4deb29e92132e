/*
 * Fetches the disease names linked to a department and turns each into a FieldEntity, ticked when
 * the caller's selected list holds the same name. It parses the raw reply body itself with
 * fastjson and calls beforeNetwork, afterNetwork and onFailed on the view directly. It adds its
 * own subscription to compositeDisposable.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.xy51.medical.doctor.mine.api.ApiService
import com.xy51.medical.doctor.mine.contract.SelectFieldContract
import com.xy51.medical.doctor.mine.entity.FieldEntity
import com.xy51.medical.doctor.mine.model.SelectFieldModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The fields of expertise of a department: the diseases it is linked to, each a name.
 */
class SelectFieldPresenter : BaseMVPPresenter<SelectFieldContract.View, SelectFieldContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SelectFieldContract.Model = SelectFieldModel()

    /** The fields of [deptId], those named in [selected] ticked. */
    fun fieldList(deptId: String, selected: List<String>) {
        // Paired with afterNetwork in doFinally, which runs after success, error or disposal
        // alike.
        view.beforeNetwork()
        // Added here by hand because no ViewResponse is involved; detachView's clear disposes it.
        compositeDisposable.add(
            HttpManager.getInstance().instanceRetrofit(ApiService::class.java).fieldList(deptId)
                .compose(HttpManager.rxUd())
                .doFinally { view?.afterNetwork() }
                .subscribe({
                    val reply = JSONObject.parseObject(it.string())
                    // Any code other than 200 sends the server's message to onFailed and stops, so
                    // no list is delivered.
                    if (reply.getIntValue("code") != 200) {
                        view.onFailed(reply.getString("message"))
                        return@subscribe
                    }
                    // A missing data array gives an empty list. Example: data ["A","B"] with
                    // selected ["B"] gives (A, false) and (B, true); names match exactly, case
                    // included.
                    val names = reply.getJSONArray("data")?.toJavaList(String::class.java).orEmpty()
                    view.success(names.map { name -> FieldEntity(name, name in selected) })
                }, { view?.onFailed(it.message) })
        )
    }

    /**
     * Clears the field request after the base detach.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
