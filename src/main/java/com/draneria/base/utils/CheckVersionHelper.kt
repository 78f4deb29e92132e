/*
 * Asks the server for the latest app version through Retrofit and RxJava, and calls the listener
 * only when that version is newer than the installed one. The subscriber is given the shared
 * CompositeDisposable, which destroy() clears. compareVersion splits both strings on dots and
 * compares them segment by segment as integers.
 */
package com.draneria.base.utils

import com.blankj.utilcode.util.AppUtils
import com.draneria.base.entity.CheckVersionEntity
import com.draneria.base.http.BaseResponse
import com.draneria.network.HttpManager
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.Api

/**
 *@Description  检查版本的Helper类
 */
class CheckVersionHelper(var onCheckVersionListener: OnCheckVersionListener) {

    private val compositeDisposable = CompositeDisposable()

    /**
     * isShowToast only controls the toast shown when no newer version exists; failure messages are
     * shown regardless.
     */
    fun checkVersion(isShowToast:Boolean = false) {
        val observable = HttpManager.instance
            .instanceRetrofit(Api::class.java)
            .checkVersion()
            .compose(HttpManager.rxUd())
        observable.subscribe(object :
            BaseResponse<CheckVersionEntity>(CheckVersionEntity::class.java, null, compositeDisposable) {
            override fun onStartNetwork(disposable: Disposable) {
            }

            override fun onFinishNetwork() {
            }

            override fun onFailure(message: String) {
                show(message)
            }

            override fun onSuccess(entity: CheckVersionEntity) {
                // A null appVersion is treated as no update being available.
                if (entity.appVersion == null) {
                    if(isShowToast){
                        show("当前已是最新版")
                    }
                    return
                }
                // Equal or older server versions lead to no callback.
                if (compareVersion(entity.appVersion, AppUtils.getAppVersionName()) > 0) {
                    onCheckVersionListener.onCheckVersionSuccess(entity)
                } else {
                    if(isShowToast){
                        show("当前已是最新版")
                    }
                }
            }

            override fun onSuccess(entity: MutableList<CheckVersionEntity>) {
            }
        })
    }

    fun destroy() {
        compositeDisposable.clear()
    }

    private fun splitVersion(version: String): List<String> {
        return version.split(".")
    }

    /**
     * Returns 1 if v1 is newer, -1 if it is older, and 0 if they are equal. For example, "1.10"
     * against "1.9" gives 1 because 10 > 9, not a string comparison.
     */
    fun compareVersion(v1: String, v2: String): Int {
        val arr1 = splitVersion(v1)
        val arr2 = splitVersion(v2)
        // zip stops at the shorter list; extra non-zero segments then make the longer one newer,
        // so "1.2.1" vs "1.2" gives 1.
        arr1.zip(arr2).forEach { (a, b) ->
            try {
                val intA = a.toInt()
                val intB = b.toInt()
                if (intA > intB) return 1
                if (intA < intB) return -1
            } catch (e: NumberFormatException) {
                // Any paired segment that is not an integer ends the comparison as equal.
                return 0
            }
        }
        if (arr1.size != arr2.size) {
            val rest = (if (arr1.size > arr2.size) arr1 else arr2).drop(minOf(arr1.size, arr2.size))
            // Leftover segments that are zero or not numeric count as 0, so "1.2.0" against "1.2"
            // gives 0.
            if (rest.any { (it.toIntOrNull() ?: 0) > 0 }) return if (arr1.size > arr2.size) 1 else -1
        }
        return 0
    }

    interface OnCheckVersionListener {
        fun onCheckVersionSuccess(result: CheckVersionEntity)
    }
}
