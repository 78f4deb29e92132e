/*
 * Turns a raw ResponseBody stream into typed callbacks. onSubscribe starts the request, registers
 * the Disposable so it can be cleared with the container, and notifies the view. onNext parses the
 * JSON envelope, compares its code field with HttpManager.codeValue, and converts the data field
 * into clazz objects. onError maps transport failures to readable messages. Every failure goes to
 * both onFailure and the optional view. Under RxJava's contract, onComplete does not follow
 * onError, so onFinishNetwork and afterNetwork run only after a normal completion.
 */
package com.draneria.base.http

import android.os.Parcelable
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.draneria.mvp.base.IBaseView
import com.draneria.network.HttpManager
import com.draneria.network.callback.ResponseListener
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * 网络请求回调
 */
abstract class BaseResponse<T : Parcelable> constructor(
    private val clazz: Class<T>,
    private val view: IBaseView? = null,
    private val compositeDisposable: CompositeDisposable? = null,
) : Observer<ResponseBody>,ResponseListener<T> {

    override  fun onSubscribe(d: Disposable) {
        onStartNetwork(d)
        view?.beforeNetwork()
        compositeDisposable?.add(d)
    }

    override fun onNext(t: ResponseBody) {
        // string() reads and closes the body, so it can be consumed only once here.
        var json = JSONObject.parseObject(t.string())
        if(json == null) {
            onFailure("未知错误")
            view?.onFailed("未知错误")
        }else{
            //原始数据回调
            onSuccess(json.toJSONString())

            // getInteger yields null when the code key is missing; both that case and any value
            // other than codeValue (200, as SynchronousTask configures it) take the failure
            // branch.
            val code = json.getInteger(HttpManager.codeName)
            val msg = json.getString(HttpManager.msgName)
            val data = json.getString(HttpManager.dataName)
            val codeValue = HttpManager.codeValue
            if (code == null || code != codeValue){
                //服务器错误或异常
                onFailure(msg ?: "")
                view?.onFailed(msg ?: "")
            }else{
                try {
                    // An empty or absent data field still counts as success: "{}" is parsed into a
                    // default instance of clazz.
                    if (data.isNullOrEmpty()){
                        var da = Gson().fromJson("{}", clazz)
                        onSuccess(da)
                    }else if (data.startsWith("{")) {
                        var da = Gson().fromJson(data, clazz)
                        onSuccess(da)
                    }else if (data.startsWith("[")) {
                        // parseArray produces a List of clazz items, so the list form of onSuccess
                        // receives it.
                        var da = JSONArray.parseArray(data, clazz)
                        onSuccess(da)
                    }
                }catch (e: Exception){
                    onFailure(e.message ?: "未知错误")
                    view?.onFailed(e.message ?: "未知错误")
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // An HttpException whose error body is not JSON is reported as an unknown error.
        if (e is HttpException){
            var t = try {
                var s = e.response()?.errorBody()?.string()
                JSONObject.parseObject(s)
            } catch (ex: Exception) {
                null
            }
            // Only the error body's "message" key is read here, not HttpManager.msgName.
            val message = t?.getString("message")
            onFailure(message ?: "未知错误")
            view?.onFailed(message ?: "未知错误")
        }else if (e is UnknownHostException){
            onFailure("网络连接失败，请检查网络")
            view?.onFailed("网络链接失败，请检查网络")
        }else if (e is SocketTimeoutException){
            onFailure("网络连接超时")
            view?.onFailed("网络连接超时")
        }
        else {
            onFailure(e.message ?: "未知错误")
            view?.onFailed(e.message ?: "未知错误")
        }
    }

    /**
     * Signals the end of a successful request to both the subclass and the view.
     */
    override fun onComplete() {
        onFinishNetwork()
        view?.afterNetwork()
    }
}
