package com.xy51.medical.doctor.mine.presenter

import android.os.Parcelable
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.base.IBaseView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A reply for a screen's presenter: failures go to the view (onFailed), the request joins the presenter's
 * disposables; a call overrides only the success shape it expects.
 */
internal abstract class ViewResponse<T : Parcelable>(c: Class<T>, view: IBaseView?, disposables: CompositeDisposable) :
    BaseResponse<T>(c, view, disposables) {
    override fun onSuccess(entity: T) {}
    override fun onSuccess(entity: List<T>) {}
    override fun onFailure(message: String) {}
    override fun onStartNetwork(disposable: Disposable) {}
    override fun onFinishNetwork() {}
}
