/*
 * Loads one order's details for the order screen and picks the endpoint by consultation type. 6
 * uses the drug-order address and any other value uses the consultation-order address. Either way
 * the same orderId parameter is sent, and the reply is parsed as OrderIdEntity. A success goes to
 * orderSuccess and a failure message goes to show.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.IncomeOrderContract
import com.xy51.medical.doctor.mine.entity.OrderIdEntity
import com.xy51.medical.doctor.mine.model.IncomeOrderModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 订单详情: a consultation order, or for consultType 6 a drug order with its prescription.
 */
class IncomeOrderPresenter : BaseMVPPresenter<IncomeOrderContract.View, IncomeOrderContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): IncomeOrderContract.Model = IncomeOrderModel()

    fun orderDetail(consultType: Int, orderId: String) {
        // Example: consultType 6 gives Api.drugsOrder, and 1 or 0 gives Api.orderDetail; only the
        // path changes.
        val path = if (consultType == 6) Api.drugsOrder else Api.orderDetail
        RetrofitUtils.getInstance().get(path, object : ViewResponse<OrderIdEntity>(OrderIdEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: OrderIdEntity) = view.orderSuccess(entity)
            // The failure text goes to show rather than to a view callback.
            override fun onFailure(message: String) = show(message)
        }) { put("orderId", orderId) }
    }

    /**
     * Disposes the order request if it is still tracked by compositeDisposable when the view
     * detaches.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
