package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.home.api.ApiHome
import com.xy51.medical.doctor.home.contract.AuditListContract
import com.xy51.medical.doctor.home.entity.AuditListEntity
import com.xy51.medical.doctor.home.model.AuditListModel
import com.draneria.base.entity.BaseListEntity3
import com.draneria.base.http.Constant
import com.draneria.base.http.toErrorTextFix
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.utils.show
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Pages of prescriptions by status: those put to the doctor to check (审方) and the doctor's own (处方记录).
 */
class AuditListPresenter : BaseMVPPresenter<AuditListContract.View, AuditListContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): AuditListContract.Model = AuditListModel()

    // 审方列表: status 1 待审核, 2 审核通过, 3 已驳回
    fun auditList(page: Int, status: Int) = load(api().auditList(page, Constant.LIMIT, status))

    // 处方记录: the doctor's prescriptions of the same statuses
    fun recordList(page: Int, status: Int) = load(api().recordList(page, Constant.LIMIT, status))

    private fun api() = HttpManager.instance.instanceRetrofit(ApiHome::class.java)

    /** Hands the page to the view; a failure is shown and goes to onFailed with the server's or the network's message. */
    private fun load(observable: Observable<BaseListEntity3<AuditListEntity>>) {
        observable.compose(HttpManager.rxUd()).subscribe(object : Observer<BaseListEntity3<AuditListEntity>> {
            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onNext(t: BaseListEntity3<AuditListEntity>) {
                if (t.code == 200) view.success(t.data ?: listOf()) else failed(t.message ?: "")
            }

            override fun onError(e: Throwable) {
                failed(e.toErrorTextFix())
            }

            override fun onComplete() {
            }
        })
    }

    private fun failed(message: String) {
        view.onFailed(message)
        if (message.isNotEmpty()) message.show()
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
