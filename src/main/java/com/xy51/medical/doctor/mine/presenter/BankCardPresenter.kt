/*
 * Loads the doctor's bank card into the view and posts an edited card back. Success calls
 * updateSuccess, and failure shows the message. Both calls share the CompositeDisposable that
 * detachView clears.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.BaseEntity
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.BankCardContract
import com.xy51.medical.doctor.mine.entity.CardInfoEntity
import com.xy51.medical.doctor.mine.model.BankCardModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 银行卡信息: reads the doctor's bank card and adds or updates it.
 */
class BankCardPresenter : BaseMVPPresenter<BankCardContract.View, BankCardContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): BankCardContract.Model = BankCardModel()

    fun cardInfo() {
        RetrofitUtils.getInstance().get(Api.cardInfo, object : ViewResponse<CardInfoEntity>(CardInfoEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: CardInfoEntity) = view.success(entity)
        })
    }

    /**
     * The whole card is turned into a map by dataToMap and put in full, so every field the entity
     * holds is sent in one request.
     */
    fun updateInfo(entity: CardInfoEntity) {
        RetrofitUtils.getInstance().post(Api.updateCardInfo, object : ViewResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            // This lambda's entity parameter shadows the method's card. Only the completion signal
            // goes to the view; the saved card is not passed back.
            override fun onSuccess(entity: BaseEntity) = view.updateSuccess()
            override fun onFailure(message: String) = show(message)
        }) { putAll(entity.dataToMap()) }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
