/*
 * Reads the doctor's certification documents (the avatar and four certificate groups) and hands
 * them to the view to show.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.AuthContract
import com.xy51.medical.doctor.mine.model.AuthModel
import com.xy51.medical.doctor.mine.model.ParamAuth
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 我的认证: reads the doctor's certification documents.
 */
class AuthPresenter : BaseMVPPresenter<AuthContract.View, AuthContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AuthContract.Model = AuthModel()

    /**
     * This is one GET with no parameters. The reply is parsed as a single ParamAuth, and only the
     * success case is overridden.
     */
    fun authInfo() {
        RetrofitUtils.getInstance().get(Api.authInfo, object : ViewResponse<ParamAuth>(ParamAuth::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: ParamAuth) = view.success(entity)
        })
    }

    /**
     * Clears the shared disposable set after the base detach, so a pending reply is dropped.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
