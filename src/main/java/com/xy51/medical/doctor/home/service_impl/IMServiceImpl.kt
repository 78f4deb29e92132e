package com.xy51.medical.doctor.home.service_impl

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.network.utils.RetrofitUtils
import com.lannevan.home_export.service.IMService
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.patient.view.activity.chat.IMGlobalCallObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 即时通讯登录: the user signature comes from the server (for the signed-in doctor), then the IM SDK signs in with it.
 */
class IMServiceImpl : IMService {

    // calls of the whole app go through one observer (IMGlobalCallObserver)
    override fun init(context: Context?) {
        context?.let { IMGlobalCallObserver.registerCallObserver(it) }
    }

    override fun loginIm(imId: String, callback: IMService.IMLoginCallback) {
        RetrofitUtils.getInstance().get(Api.getUsersig, object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
            override fun onSuccess(json: String) {
                // data is the signature itself (a plain string), which the typed callbacks do not receive
                val reply = JSONObject.parseObject(json)
                if (reply.getIntValue("code") != 200) return
                V2TIMManager.getInstance().login(imId, reply.getString("data"), object : V2TIMCallback {
                    override fun onSuccess() {
                        callback.onSuccess()
                    }

                    override fun onError(code: Int, desc: String?) {
                        callback.onError(code, desc)
                    }
                })
            }

            override fun onFailure(message: String) {
                callback.onError(-1, message)
            }

            override fun onSuccess(entity: BaseEntity) {}

            override fun onSuccess(entity: List<BaseEntity>) {}

            override fun onStartNetwork(disposable: Disposable) {}

            override fun onFinishNetwork() {}
        })
    }

    override fun logoutIm() {
        V2TIMManager.getInstance().logout(null)
    }
}
