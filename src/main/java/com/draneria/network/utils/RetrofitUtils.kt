package com.draneria.network.utils

import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Sends a request whose parameters the caller writes into a map in [action] (as receiver and as
 * argument), through [RequestApi].
 */
class RetrofitUtils private constructor() {

    /**
     * POST to [url]. [isMap] true (the default) sends the map as a JSON body, which carries nested
     * lists and maps; false sends it as form fields, null values left out. [isUd] runs the call on
     * the io thread and reports on the main thread. [interfaceSecurity] and [erjia] name the secured
     * endpoints; this server needs nothing extra for them, so they change nothing.
     */
    fun post(
        url: String,
        observer: Observer<ResponseBody>,
        isMap: Boolean = true,
        isUd: Boolean = true,
        interfaceSecurity: Boolean = false,
        erjia: Boolean = false,
        action: MutableMap<String, Any?>.(MutableMap<String, Any?>) -> Unit = {}
    ) {
        val map = params(action)
        val api = HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
        val request = if (isMap) {
            api.post(url, Gson().toJson(map).toRequestBody(JSON))
        } else {
            api.postForm(url, map.withoutNulls())
        }
        subscribe(request, observer, isUd)
    }

    /**
     * GET [url] with the map as query, null values left out; [isMap] makes no difference here.
     */
    fun get(
        url: String,
        observer: Observer<ResponseBody>,
        isMap: Boolean = true,
        isUd: Boolean = true,
        action: MutableMap<String, Any?>.(MutableMap<String, Any?>) -> Unit = {}
    ) {
        val query = params(action).withoutNulls()
        subscribe(HttpManager.getInstance().instanceRetrofit(RequestApi::class.java).get(url, query), observer, isUd)
    }

    private fun params(action: MutableMap<String, Any?>.(MutableMap<String, Any?>) -> Unit): MutableMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map.action(map)
        return map
    }

    private fun Map<String, Any?>.withoutNulls(): Map<String, Any> {
        val result = LinkedHashMap<String, Any>()
        forEach { (key, value) -> if (value != null) result[key] = value }
        return result
    }

    private fun subscribe(request: Observable<ResponseBody>, observer: Observer<ResponseBody>, isUd: Boolean) {
        (if (isUd) request.compose(HttpManager.rxUd()) else request).subscribe(observer)
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmField
        val instance = RetrofitUtils()

        fun getInstance() = instance
    }
}
