/*
 * Drives the message screen through three calls built directly on HttpManager: a paged list,
 * marking one message read, and checking whether the survey a message announces is still open.
 * Each result goes to its own view callback. All three subscribe with the inner Response class,
 * which binds BaseResponse to this view and compositeDisposable. Response leaves every callback
 * empty, so each call overrides only the one reply shape it parses.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.Constant
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.api.ApiService
import com.xy51.medical.doctor.mine.contract.MessageContract
import com.xy51.medical.doctor.mine.entity.CheckActiveStatusEntity
import com.xy51.medical.doctor.mine.entity.MessageEntity
import com.xy51.medical.doctor.mine.model.MessageModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 消息列表
 */
class MessagePresenter : BaseMVPPresenter<MessageContract.View, MessageContract.Model>() {
    /**
     * Handed to every Response through its base constructor; detachView clears it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): MessageContract.Model = MessageModel()

    /** Page [page] (from 1) of the doctor's messages. */
    fun messageList(page: Int) {
        // The page number and the page size Constant.LIMIT go as a query map; page 2 asks for the
        // second block of LIMIT messages. The reply is a list, so the List overload is the one
        // overridden.
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .get(Api.messageList, mapOf("page" to page, "limit" to Constant.LIMIT))
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<MessageEntity>(MessageEntity::class.java) {
                override fun onSuccess(entity: List<MessageEntity>) = view.success(entity)
            })
    }

    /** Marks message [id] read. */
    fun isStatus(id: String) {
        // The reply is parsed as one MessageEntity, but its content is not read; only the success
        // itself reaches the view.
        HttpManager.getInstance().instanceRetrofit(ApiService::class.java).messageStatus(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<MessageEntity>(MessageEntity::class.java) {
                override fun onSuccess(entity: MessageEntity) = view.statusSuccess()
            })
    }

    /** Whether the survey [id] that [item] announces is still open. */
    fun checkActiveStatus(id: String, item: MessageEntity) {
        HttpManager.getInstance().instanceRetrofit(ApiService::class.java).checkActiveStatus(id)
            .compose(HttpManager.rxUd())
            .subscribe(object : Response<CheckActiveStatusEntity>(CheckActiveStatusEntity::class.java) {
                // id and item are passed back with the answer, so the view knows which message it
                // belongs to even when several checks are in flight.
                override fun onSuccess(entity: CheckActiveStatusEntity) = view.checkActiveStatusSuccess(entity, id, item)
            })
    }

    /** A reply that reports failures to the view and ignores the shapes a call does not expect. */
    private abstract inner class Response<T : android.os.Parcelable>(c: Class<T>) : BaseResponse<T>(c, view, compositeDisposable) {
        /**
         * Empty defaults: a subclass overrides only the overload that matches its reply. The
         * others, including onFailure and the start and finish hooks, do nothing here. It is an
         * inner class so it can reach view and compositeDisposable.
         */
        override fun onSuccess(entity: T) {}
        override fun onSuccess(entity: List<T>) {}
        override fun onFailure(message: String) {}
        override fun onStartNetwork(disposable: Disposable) {}
        override fun onFinishNetwork() {}
    }

    /**
     * Clears the subscriptions of all three calls once the base detach has run.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
