/*
 * Turns a Throwable into text for display: an HTTP error takes the server's message when its body
 * can be parsed, timeouts and unknown hosts get fixed texts, a TokenException gives an empty
 * string, and any other error keeps the default text.
 */
package com.draneria.base.http

import com.alibaba.fastjson.JSONObject
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 *@Description  关于异常转为文字描述的文件
 */
fun Throwable.toErrorTextFix(): String {
    var errorText = "未知错误"
    when (this) {
        is HttpException -> {
            val body = this.response()?.errorBody()
            body?.let {
                // string() consumes the body stream, so the body can be read only this once.
                val string = it.string()
                // The server's error body is parsed as JSON and its "message" field becomes the text.
                val msg = runCatching { JSONObject.parseObject(string)?.getString("message") }.getOrNull()
                // If the body is not JSON or has no message, the default text stays.
                errorText = msg ?: errorText
            }
        }
        is SocketTimeoutException -> {
            errorText = "网络连接超时"
        }
        is UnknownHostException -> {
            errorText = "网络连接失败"
        }
        is TokenException -> {
            errorText = ""
        }
    }
    return errorText
}
