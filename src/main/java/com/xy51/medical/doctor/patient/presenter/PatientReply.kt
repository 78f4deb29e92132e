package com.xy51.medical.doctor.patient.presenter

import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.base.IBaseView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The reply callback of the patients part's requests: on code 200 [onData] gets the reply's data as JSON text
 * (null when there is none); a failure reaches the view's onFailed through BaseResponse.
 */
internal fun patientReply(view: IBaseView?, compositeDisposable: CompositeDisposable, onData: (String?) -> Unit) =
    object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
        override fun onSuccess(json: String) {
            val reply = JSONObject.parseObject(json)
            if (reply.getIntValue("code") == 200) onData(reply.getString("data"))
        }

        override fun onSuccess(entity: BaseEntity) {}

        override fun onSuccess(entity: List<BaseEntity>) {}

        override fun onFailure(message: String) {}

        override fun onStartNetwork(disposable: Disposable) {}

        override fun onFinishNetwork() {}
    }
