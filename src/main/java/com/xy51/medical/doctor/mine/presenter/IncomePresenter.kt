/*
 * Fetches the doctor's income summary in one GET with no parameters and passes the parsed
 * IncomeEntity straight to incomeSuccess. Nothing is cached, so each call to myIncome makes a new
 * request.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.IncomeContract
import com.xy51.medical.doctor.mine.entity.IncomeEntity
import com.xy51.medical.doctor.mine.model.IncomeModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 我的收入: the doctor's income and the bank card it is paid to.
 */
class IncomePresenter : BaseMVPPresenter<IncomeContract.View, IncomeContract.Model>() {
    /**
     * Passed to every ViewResponse here, so detachView can dispose the income request.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): IncomeContract.Model = IncomeModel()

    fun myIncome() {
        RetrofitUtils.getInstance().get(Api.incomeDetail, object : ViewResponse<IncomeEntity>(IncomeEntity::class.java, view, compositeDisposable) {
            // Only the single-entity success is overridden; the reply is expected as one
            // IncomeEntity, not a list.
            override fun onSuccess(entity: IncomeEntity) = view.incomeSuccess(entity)
        })
    }

    /**
     * Clears compositeDisposable after the base detach, dropping the income request if it is still
     * tracked.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
