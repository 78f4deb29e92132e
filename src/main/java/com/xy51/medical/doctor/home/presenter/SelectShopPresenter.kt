/*
 * Posts the chosen drugs, the patient's userId and a type to Api.shopListByDrug, then passes the
 * returned shops to view.success. The ListResponse is not paged, so the shops are read from data
 * as a plain list. The request joins compositeDisposable, which detachView clears.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.home.api.Api
import com.xy51.medical.doctor.home.contract.SelectShopContract
import com.xy51.medical.doctor.home.model.SelectShopEntity
import com.xy51.medical.doctor.home.model.SelectShopModel
import com.xy51.medical.doctor.home.model.ShopListEntity
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SelectShopPresenter : BaseMVPPresenter<SelectShopContract.View, SelectShopContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SelectShopContract.Model = SelectShopModel()

    // 根据药品查询店铺: the shops that sell the herbs for the patient [userId]
    fun shopList(drugList: List<SelectShopEntity>, userId: String, type: Int) {
        RetrofitUtils.getInstance().post(Api.shopListByDrug,
            ListResponse(ShopListEntity::class.java, view, compositeDisposable) { view.success(it) }) {
            // The whole SelectShopEntity list goes in as one body value under drugList.
            put("drugList", drugList)
            put("userId", userId)
            put("type", type)
        }
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
