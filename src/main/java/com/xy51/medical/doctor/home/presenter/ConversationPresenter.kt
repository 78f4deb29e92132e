/*
 * Reloads the doctor's ongoing consultations and hands the list to the view together with the IM
 * event that caused the reload. doctorMsgList issues a GET through RetrofitUtils with a
 * BaseResponse built only from the entity class, so it gets no view and no CompositeDisposable.
 * Instead, onStartNetwork adds the request's disposable to compositeDisposable itself, and
 * detachView clears it. Only the list-shaped success reaches the view; onFailure does nothing
 * here.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.tencent.qcloud.tuikit.tuiconversation.IMMessageEvent
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.contract.ConversationContract
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.xy51.medical.doctor.home.model.ConversationModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 问诊中: the doctor's ongoing consultations, newest message first.
 */
class ConversationPresenter : BaseMVPPresenter<ConversationContract.IConversationView, ConversationContract.IConversationModel>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): ConversationContract.IConversationModel = ConversationModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    /** [event] is the IM message that caused the reload, if any; it goes back to the view with the list. */
    fun doctorMsgList(event: IMMessageEvent?) {
        // No view is passed to BaseResponse here, so this class must report any outcome itself.
        RetrofitUtils.getInstance().get(Api.doctorMsgList, object : BaseResponse<NewConsultationEntity>(NewConsultationEntity::class.java) {
            override fun onSuccess(entity: List<NewConsultationEntity>) {
                // event may be null and is passed back unchanged, so the view can tell which
                // message triggered this list.
                view.doctorMsgList(entity, event)
            }

            override fun onStartNetwork(disposable: Disposable) {
                // This is the only place the request is tied to the presenter; without it,
                // detachView could not dispose the request.
                compositeDisposable.add(disposable)
            }

            override fun onSuccess(entity: NewConsultationEntity) {}

            override fun onFailure(message: String) {}

            override fun onFinishNetwork() {}
        })
    }
}
