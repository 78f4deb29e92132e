/*
 * Saves a drawn signature in two steps. save uploads the image file through the OSSService that
 * ARouter resolves, and on upload success addOrUpdate posts the returned url as imgUrl. The view
 * hears of completion only through success after the second step, and an upload error goes to
 * onFailed.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.SignatureContract
import com.xy51.medical.doctor.mine.model.SignatureModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File

/**
 * 我的签名: the drawn signature is uploaded, then kept as the doctor's newest signature (addOrUpdate).
 */
class SignaturePresenter : BaseMVPPresenter<SignatureContract.View, SignatureContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SignatureContract.Model = SignatureModel()

    fun save(image: File) {
        // The service is looked up again on each save through ARouter's navigation by interface.
        val oss = ARouter.getInstance().navigation(OSSService::class.java)
        view.beforeNetwork()
        oss.upload(image, "autograph", 0, object : OSSService.Callback {
            // A null url is sent as an empty string rather than stopping the save.
            override fun onSuccess(entity: OSSEntity) = addOrUpdate(entity.url ?: "")

            override fun onError(error: String) {
                // view? is used because the upload callback can arrive after the view has
                // detached.
                view?.onFailed(error)
            }
        })
    }

    /**
     * Runs only after a successful upload. Only this post is tracked by compositeDisposable; the
     * upload runs outside it.
     */
    private fun addOrUpdate(url: String) {
        RetrofitUtils.getInstance().post(Api.addAutograph, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) = view.success()
        }) { put("imgUrl", url) }
    }

    /**
     * Clears the tracked save request after the base detach.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
