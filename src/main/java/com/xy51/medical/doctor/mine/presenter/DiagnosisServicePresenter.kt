package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.DiagnosisServiceContract
import com.xy51.medical.doctor.mine.entity.PriceServiceEntity
import com.xy51.medical.doctor.mine.model.DiagnosisServiceModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 问诊服务: reads the doctor's service prices and switches, and saves them (the fields left null stay as they are).
 */
class DiagnosisServicePresenter : BaseMVPPresenter<DiagnosisServiceContract.View, DiagnosisServiceContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): DiagnosisServiceContract.Model = DiagnosisServiceModel()

    fun priceGet() {
        RetrofitUtils.getInstance().get(Api.getPrice, object : ViewResponse<PriceServiceEntity>(PriceServiceEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: PriceServiceEntity) = view.success(entity)
        })
    }

    /** Saves [entity]; once saved the prices are read again, so the screen shows what the server holds. */
    fun priceSet(entity: PriceServiceEntity) {
        RetrofitUtils.getInstance().post(Api.editPrice, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) = priceGet()
            override fun onFailure(message: String) = show(message)
        }) { putAll(entity.dataToMap()) }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
