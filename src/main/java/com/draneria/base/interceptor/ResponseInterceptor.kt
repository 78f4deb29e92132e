package com.draneria.base.interceptor

import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.LoginEvent
import com.draneria.base.http.TokenException
import com.draneria.network.HttpManager
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * A reply whose code says the token is no longer valid ends the session: the app is told to log in again
 * (LoginEvent 1) and the request fails with TokenException, which callers show as no message.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.peekBody(Long.MAX_VALUE).string()
        val code = if (body.startsWith("{")) JSONObject.parseObject(body).getInteger(HttpManager.codeName) else null
        if (response.code == TOKEN_INVALID || code == TOKEN_INVALID) {
            response.close()
            EventBus.getDefault().post(LoginEvent(1))
            throw TokenException()
        }
        return response
    }

    companion object {
        const val TOKEN_INVALID = 401
    }
}
