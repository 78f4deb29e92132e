package com.draneria.base.interceptor

import com.draneria.base.utils.SPUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共参数: every request carries the signed-in session's token, when there is one.
 */
class ParameterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SPUtil.token
        val request = chain.request()
        if (token.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
