/*
 * Requests the doctor's paid orders for one consultation type and month, and hands the view the
 * list from the reply. The request is tied to the presenter's CompositeDisposable, which
 * detachView clears.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.IncomeDetailContract
import com.xy51.medical.doctor.mine.entity.OrderDetails
import com.xy51.medical.doctor.mine.model.IncomeDetailModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 收入明细: the paid orders of one consultation type in one month ("yyyy-MM").
 */
class IncomeDetailPresenter : BaseMVPPresenter<IncomeDetailContract.View, IncomeDetailContract.Model>() {
    /**
     * Collects the subscription of each request made through ViewResponse, so one clear can
     * dispose them all.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): IncomeDetailContract.Model = IncomeDetailModel()

    /**
     * Both arguments go as query parameters as given; month is not checked or reformatted here.
     */
    fun orderDetail(consultType: Int, month: String) {
        RetrofitUtils.getInstance().get(Api.order, object : ViewResponse<OrderDetails>(OrderDetails::class.java, view, compositeDisposable) {
            // A null list in the reply becomes an empty list, so the view is never handed null.
            override fun onSuccess(entity: OrderDetails) = view.success(entity.list.orEmpty())
        }) {
            put("consultType", consultType)
            put("month", month)
        }
    }

    /**
     * super runs first, then clear disposes every subscription added so far; clear, unlike
     * dispose, leaves the container usable for later requests.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
