/*
 * Presenter for the patient choosing screen. It sends no requests, so its only work is creating
 * the stateless model and clearing compositeDisposable when the view detaches.
 */
package com.xy51.medical.doctor.patient.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.xy51.medical.doctor.patient.contract.GroupChooseContract
import com.xy51.medical.doctor.patient.model.GroupChooseModel
import io.reactivex.rxjava3.disposables.CompositeDisposable


/**
 * 选择患者: the screen makes no request yet.
 */
class GroupChoosePresenter : BaseMVPPresenter<GroupChooseContract.View, GroupChooseContract.Model>() {
    private val compositeDisposable = CompositeDisposable()

    override fun createModel(): GroupChooseContract.Model = GroupChooseModel()

    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // clear disposes the contained items but, unlike dispose, leaves the container usable if
        // the presenter is attached again.
        compositeDisposable.clear()
    }
}
