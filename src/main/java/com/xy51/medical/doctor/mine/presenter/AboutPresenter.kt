/*
 * Asks the server for the help entries and passes the whole list to the view; the request is tied
 * to one CompositeDisposable that detachView clears.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.AboutContract
import com.xy51.medical.doctor.mine.entity.HelpEntity
import com.xy51.medical.doctor.mine.model.AboutModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 帮助中心: the help entries.
 */
class AboutPresenter : BaseMVPPresenter<AboutContract.View, AboutContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AboutContract.Model = AboutModel()

    fun helpList() {
        // The response is built with HelpEntity's class but overrides the list form of onSuccess,
        // so the reply is read as a list of entries rather than a single one.
        RetrofitUtils.getInstance().get(Api.helpList, object : ViewResponse<HelpEntity>(HelpEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: List<HelpEntity>) = view.success(entity)
        })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
