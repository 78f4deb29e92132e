/*
 * Requests the doctor profile from url with an empty query, stores it through SPUtil and then
 * reports success. Any failure reports onError instead.
 */
package com.draneria.base.task

import com.draneria.base.entity.UserInfoEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.SPUtil
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 获取医生信息: stores the signed-in doctor's profile (and IM id) in SPUtil, then tells callback.
 */
fun userInfoTask(url: String = "/user/doctor/authInfo", callback: Callback) {
    HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
        .get(url, mutableMapOf())
        .compose(HttpManager.rxUd())
        .subscribe(object : BaseResponse<UserInfoEntity>(UserInfoEntity::class.java) {
            // The start and finish hooks do nothing here.
            override fun onStartNetwork(disposable: Disposable) {}

            override fun onFinishNetwork() {}

            override fun onFailure(message: String) {
                callback.onError()
            }

            override fun onSuccess(entity: UserInfoEntity) {
                SPUtil.userInfoEntity = entity
                // A missing imId leaves the previously stored IM id in place rather than clearing
                // it.
                entity.imId?.let { SPUtil.imId = it }
                callback.success()
            }

            // Only the single-object form is used, and a list result is ignored.
            override fun onSuccess(entity: List<UserInfoEntity>) {}
        })
}
