/*
 * Presenter for area selection that only creates its SelectAreaModel and clears its
 * CompositeDisposable on detach. It starts no requests of its own.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.xy51.medical.doctor.mine.contract.SelectAreaContract
import com.xy51.medical.doctor.mine.model.SelectAreaModel
import com.draneria.mvp.BaseMVPPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SelectAreaPresenter : BaseMVPPresenter<SelectAreaContract.View,SelectAreaContract.Model>() {

    private val compositeDisposable = CompositeDisposable()


    override fun createModel(): SelectAreaContract.Model {
        return SelectAreaModel()
    }



    /**
     * The base class detaches first, and then the presenter's subscription container is cleared.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }

}
