package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.AuthDownloadContract
import com.xy51.medical.doctor.mine.model.AuthDownloadModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 实名认证: real-name authentication (submitAuth), then the certificate application (isAuth); a refusal is shown
 * and stops the step.
 */
class AuthDownloadPresenter : BaseMVPPresenter<AuthDownloadContract.View, AuthDownloadContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AuthDownloadContract.Model = AuthDownloadModel()

    /** Both calls in turn; [done] once the certificate is applied for. */
    fun submitAuth(done: () -> Unit) {
        post(Api.submitAuth) { post(Api.isAuth, done) }
    }

    private fun post(url: String, next: () -> Unit) {
        RetrofitUtils.getInstance().post(url, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) = next()
            override fun onFailure(message: String) = message.show()
        })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
