/*
 * Fetches the latest published version and notifies the view only when it is newer than the
 * installed app. checkVersion sends the request with two fixed string arguments. The single-entity
 * onSuccess splits both version strings into integer parts and ranks them with
 * compareVersionParts, while failures are shown as a message. Subscriptions share a
 * CompositeDisposable that detachView clears after the base detach.
 */
package com.xy51.medical.doctor.presenter

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.xy51.medical.doctor.contract.MainContract
import com.xy51.medical.doctor.mine.api.ApiService
import com.xy51.medical.doctor.mine.entity.CheckVersionEntity
import com.xy51.medical.doctor.model.MainModel
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class MainPresenter : BaseMVPPresenter<MainContract.View, MainContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

    fun checkVersion() {
            HttpManager.getInstance().instanceRetrofit(ApiService::class.java)
                .checkVersion("医生端安卓", "prod")
                .compose(HttpManager.rxUd())
                .subscribe(object : BaseResponse<CheckVersionEntity>(CheckVersionEntity::class.java, view, compositeDisposable) {
                    override fun onSuccess(entity: CheckVersionEntity) {
                        // Versions are compared part by part as integers, e.g.
                        // "2.1.3" becomes 2, 1, 3. A part that is not a digit, such as "2.1.3-beta",
                        // makes toInt() throw.
                        val s: List<Int>? = entity.version?.split(".")?.map { it.toInt() }
                        if (s != null) {
                            val sinceAppVersion: List<Int>
                            // The installed version name is split the same way, so both lists can
                            // be compared part by part.
                            sinceAppVersion = AppUtils.getAppVersionName().split(".").map { it.toInt() }
                            // The view is notified only when the server version is strictly
                            // greater. A null server version never prompts.
                            if (compareVersionParts(s, sinceAppVersion) > 0) view.checkVersion(entity)
                        }
                    }

                    override fun onFailure(message: String) {
                        // The failure text is surfaced through the show() extension.
                        message.show()
                    }

                    override fun onFinishNetwork() {
                    }

                    override fun onStartNetwork(disposable: Disposable) {
                    }

                    // Left empty: this response is handled by the single-entity overload.
                    override fun onSuccess(entity: List<CheckVersionEntity>) {
                    }
                })


    }

    override fun createModel(): MainContract.Model? {
        return MainModel()
    }

    /**
     * Compares part by part from the left, treating missing parts as 0, and returns the first
     * non-zero compareTo. For example, [2,1] equals [2,1,0], and [2,10] against [2,9,5] returns
     * positive at index 1 because 10 > 9. The sign matches compareTo: negative, zero or positive.
     */
    private fun compareVersionParts(a: List<Int>, b: List<Int>): Int {
        for (i in 0 until maxOf(a.size, b.size)) {
            val c = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
