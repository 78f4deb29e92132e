/*
 * Sends the account-cancellation POST with no body fields. Once the server accepts it,
 * logoutSuccess is called on the view, and what follows is left to the view.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.LogoffContract
import com.xy51.medical.doctor.mine.model.LogoffModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 注销账户
 */
class LogoffPresenter : BaseMVPPresenter<LogoffContract.View, LogoffContract.Model>() {
    /**
     * Holds the cancellation request's subscription so detachView can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): LogoffContract.Model = LogoffModel()

    /** Cancels the signed-in doctor's account. */
    fun logout() {
        // Only success is overridden here; any other outcome is handled by ViewResponse.
        RetrofitUtils.getInstance().post(Api.logoff, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) = view.logoutSuccess()
        })
    }

    /**
     * Clears the tracked request after the base class has detached the view.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
