/*
 * Asks the model for one page of hospitals filtered by province code, city code and name, and
 * reduces each hospital to an IdAndNameEntity for the view. The model builds the request, and the
 * presenter supplies the ViewResponse bound to this view and compositeDisposable.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.mine.contract.SelectHospitalContract
import com.xy51.medical.doctor.mine.entity.HospitalEntity
import com.xy51.medical.doctor.mine.entity.IdAndNameEntity
import com.xy51.medical.doctor.mine.model.SelectHospitalModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Hospitals of the picked province and city, or matching a name; the view gets their ids and names.
 */
class SelectHospitalPresenter : BaseMVPPresenter<SelectHospitalContract.View, SelectHospitalContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): SelectHospitalContract.Model = SelectHospitalModel()

    /**
     * Each filter is passed to the model unchanged, nulls included; page selects which page is
     * asked for.
     */
    fun hospitalList(pcode: String?, ccode: String?, name: String?, page: Int) {
        model.getHospitalList(pcode = pcode, ccode = ccode, name = name, page = page,
            baseResponse = object : ViewResponse<HospitalEntity>(HospitalEntity::class.java, view, compositeDisposable) {
                override fun onSuccess(entity: HospitalEntity) {
                    // A null list becomes an empty one; only id and name are kept, in the reply's
                    // order.
                    view.success(entity.list.orEmpty().map { IdAndNameEntity(it.id, it.name) })
                }
            })
    }

    /**
     * Disposes the hospital request if it is still tracked on detach.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
