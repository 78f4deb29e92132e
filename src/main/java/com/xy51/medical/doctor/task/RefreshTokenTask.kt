package com.xy51.medical.doctor.task

import android.os.Parcelable
import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.SPUtil
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.parcelize.Parcelize

// 刷新令牌
const val refreshToken = "/system/api/doctor/refresh-token"

/** The new pair the server issues for a valid refresh token. */
@Parcelize
data class TokenEntity(val token: String? = null, val refreshToken: String? = null) : Parcelable

/**
 * 刷新登录令牌: trades the stored refresh token for a new session token and refresh token. Without a stored refresh
 * token nothing is sent; a refresh token the server no longer knows ends the session (code 401 → LoginEvent 1).
 */
fun refreshTokenTask() {
    val stored = SPUtil.refreshToken
    if (stored.isNullOrEmpty()) return
    RetrofitUtils.getInstance().post(refreshToken, object : BaseResponse<TokenEntity>(TokenEntity::class.java) {
        override fun onSuccess(entity: TokenEntity) {
            SPUtil.token = entity.token
            SPUtil.refreshToken = entity.refreshToken
        }

        override fun onSuccess(entity: List<TokenEntity>) {}

        override fun onFailure(message: String) {}

        override fun onStartNetwork(disposable: Disposable) {}

        override fun onFinishNetwork() {}
    }) {
        put("refreshToken", stored)
    }
}
