/*
 * Fetches the two dictionaries the dose editor needs: pd goes to view.frequency and yf to
 * view.usage. Each goes through its own non-paged ListResponse, so the list is read from data
 * directly. Both requests share the CompositeDisposable that detachView clears.
 */
package com.xy51.medical.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.dictionaryData
import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.home.contract.EditDoseContract
import com.xy51.medical.doctor.home.model.EditDoseModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

class EditDosePresenter : BaseMVPPresenter<EditDoseContract.View, EditDoseContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): EditDoseContract.Model = EditDoseModel()

    // 频次 (pd) and 用法 (yf)
    fun getDict() {
        // Two separate requests; either reply may reach the view without the other.
        dictionaryData("pd", ListResponse(DictionaryEntity::class.java, view, compositeDisposable) { view.frequency(it) })
        dictionaryData("yf", ListResponse(DictionaryEntity::class.java, view, compositeDisposable) { view.usage(it) })
    }

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
