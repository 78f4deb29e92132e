/*
 * Presenter that fetches the doctor's schedule for one week and hands it to the view. One request
 * builds a query from the week number and subscribes a BaseResponse observer that is bound to the
 * view and to the presenter's CompositeDisposable. detachView clears that CompositeDisposable so
 * that pending requests stop.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.mine.contract.SchedulingHistoryContract
import com.xy51.medical.doctor.mine.entity.SchedulingWeekEntity
import com.xy51.medical.doctor.mine.model.SchedulingHistoryModel
import com.draneria.base.http.BaseResponse
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.utils.RetrofitUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SchedulingHistoryPresenter : BaseMVPPresenter<SchedulingHistoryContract.View, SchedulingHistoryContract.Model>() {

    private val compositeDisposable = CompositeDisposable()


    override fun createModel(): SchedulingHistoryContract.Model {
        return SchedulingHistoryModel()
    }

    /**
     * 按周查询排班
     */
    fun schedulingHistory(week: Int) {
        RetrofitUtils.getInstance()
        val observer =
            object : BaseResponse<SchedulingWeekEntity>(SchedulingWeekEntity::class.java, view, compositeDisposable) {
                // Only the single-entity success reaches the view. The list, failure and network
                // hooks are empty, so errors are not shown by this presenter.
                override fun onSuccess(entity: SchedulingWeekEntity) {
                    view.success(entity)
                }

                override fun onSuccess(entity: MutableList<SchedulingWeekEntity>) {

                }

                override fun onFailure(message: String) {

                }

                override fun onStartNetwork(disposable: Disposable) {

                }

                override fun onFinishNetwork() {

                }

            }
        // week is a non-null Int, so the null filter keeps it and query always ends up as, for
        // example, {week=2} for week 2.
        val params = mutableMapOf<String, Any?>("week" to week)
        // 去掉值为 null 的参数
        val query = mutableMapOf<String, Any>()
        params.forEach { (key, value) -> value?.let { query[key] = it } }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java).get("/hospital/doctor/arrange/listWeek", query)
            .compose(HttpManager.rxUd())
            .subscribe(observer)
    }

    /**
     * The base class detaches first, and then the week request is disposed if it is still running.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
