/*
 * Adapts BaseResponse so both reply shapes end in one list callback. For a paged call,
 * onSuccess(json) parses the raw reply with fastjson, compares the code against
 * HttpManager.codeValue, and reads the list under HttpManager.dataName. For a plain call, the list
 * overload passes the parsed entities on. All other hooks are empty.
 */
package com.xy51.medical.doctor.home.presenter

import android.os.Parcelable
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.base.IBaseView
import com.draneria.network.HttpManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A BaseResponse that hands on the list a reply carries: data itself, or data.list when [paged]. Failures reach the
 * view's onFailed through BaseResponse.
 */
class ListResponse<T : Parcelable>(
    private val clazz: Class<T>,
    view: IBaseView?,
    compositeDisposable: CompositeDisposable?,
    private val paged: Boolean = false,
    private val onList: (List<T>) -> Unit,
) : BaseResponse<T>(clazz, view, compositeDisposable) {

    override fun onSuccess(json: String) {
        val reply = JSONObject.parseObject(json)
        // Missing data or a missing list yields an empty list. Any other code yields no callback
        // at all. This override does not call super.
        if (paged && reply.getIntValue(HttpManager.codeName) == HttpManager.codeValue) {
            onList(JSONArray.parseArray(reply.getJSONObject(HttpManager.dataName)?.getString("list") ?: "[]", clazz))
        }
    }

    override fun onSuccess(entity: List<T>) {
        // Only plain calls are answered here; paged calls are answered from the raw JSON above.
        if (!paged) onList(entity)
    }

    override fun onSuccess(entity: T) {
    }

    override fun onFailure(message: String) {
    }

    override fun onFinishNetwork() {
    }

    override fun onStartNetwork(disposable: Disposable) {
    }
}
