/*
 * Presenter of the registration screen. It requests a type-2 SMS code through RegisterModel and
 * then registers. LoginResponse stores the resulting session before the view receives it.
 */
package com.xy51.medical.doctor.login.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.login.contract.RegisterContract
import com.xy51.medical.doctor.login.model.RegisterModel
import com.draneria.mvp.BaseMVPPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RegisterPresenter : BaseMVPPresenter<RegisterContract.View, RegisterContract.Model>() {
    /**
     * entityObserver's onSubscribe adds nothing, so only the register call is held here.
     * detachView clears it so that a late reply is dropped.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): RegisterContract.Model = RegisterModel()

    /** A code of type 2 (registration). */
    fun getPhoneCode(phone: String) {
        model.getPhoneCode(phone, 2, entityObserver({ view.codeSuccess(it) }, { view.onFailed(it) }))
    }

    /** The new account is signed in at once, as after a password login. */
    fun register(phone: String, code: String, pwd: String, rpwd: String) {
        // The phone and pwd are stored as username and password with loginType 1, which lets
        // cacheLogin repeat the sign-in later.
        model.register(phone, code, pwd, rpwd, LoginResponse(view, compositeDisposable, phone, pwd, 1) {
            view.success(it)
        })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
