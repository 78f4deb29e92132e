/*
 * Reads the doctor's certification documents for the view, then sends the edited set back for
 * review. A failed send shows the server's message and skips updateSuccess. Both requests share
 * one CompositeDisposable, which is cleared on detach.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.AuthChangeContract
import com.xy51.medical.doctor.mine.model.AuthChangeModel
import com.xy51.medical.doctor.mine.model.ParamAuth
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 修改认证资料: reads the documents, and sends the changed ones for review (a refusal is shown).
 */
class AuthChangePresenter : BaseMVPPresenter<AuthChangeContract.View, AuthChangeContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AuthChangeContract.Model = AuthChangeModel()

    fun authInfo() {
        RetrofitUtils.getInstance().get(Api.authInfo, object : ViewResponse<ParamAuth>(ParamAuth::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: ParamAuth) = view.success(entity)
        })
    }

    /**
     * All five fields are put from auth at once, each group a comma-joined list of stored files.
     * auth must therefore carry the unchanged groups as well as the edited ones.
     */
    fun updateAuth(auth: ParamAuth) {
        RetrofitUtils.getInstance().post(Api.updateAuth, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) = view.updateSuccess()
            override fun onFailure(message: String) = message.show()
        }) {
            put("academicUrl", auth.academicUrl)
            put("avatar", auth.avatar)
            put("educationUrl", auth.educationUrl)
            put("practiceUrl", auth.practiceUrl)
            put("qualificationsUrl", auth.qualificationsUrl)
        }
    }

    /**
     * Clearing after the base detach drops any request still held, so no late reply reaches a view
     * that is gone.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
