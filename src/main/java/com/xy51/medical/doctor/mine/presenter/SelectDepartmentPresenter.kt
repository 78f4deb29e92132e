/*
 * Backs a two-column department picker. The String overload of getDeptList fetches a hospital's
 * department tree once, keeps it in tree and shows its top level on the left. The Int overload
 * then fills the right column from that stored tree without a new request, so until the first
 * reply it can only show an empty list.
 */
package com.xy51.medical.doctor.mine.presenter

import androidx.lifecycle.LifecycleOwner
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.xy51.medical.doctor.mine.api.Api
import com.xy51.medical.doctor.mine.contract.SelectDepartmentContract
import com.xy51.medical.doctor.mine.entity.DepartmentEntity
import com.xy51.medical.doctor.mine.model.SelectDepartmentModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The departments of a hospital: one request for the tree; the left list is its first level, the right list the
 * children of the left row asked for.
 */
class SelectDepartmentPresenter : BaseMVPPresenter<SelectDepartmentContract.View, SelectDepartmentContract.Model>() {
    private val compositeDisposable = CompositeDisposable()
    /**
     * The last tree received: empty at first, and replaced whole on each reply.
     */
    private var tree: List<DepartmentEntity> = emptyList()

    override fun createModel(): SelectDepartmentContract.Model = SelectDepartmentModel()

    fun getDeptList(hospitalId: String) {
        RetrofitUtils.getInstance().get(Api.deptList, object : ViewResponse<DepartmentEntity>(DepartmentEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: List<DepartmentEntity>) {
                tree = entity
                view.leftSuccess(entity)
            }
        }) { put("hospitalId", hospitalId) }
    }

    fun getDeptList(position: Int) {
        // Example: with 3 top rows, position 1 gives the second row's children. Position 5 or -1
        // makes getOrNull return null, which gives an empty list, as does a row whose children are
        // null.
        view.rightSuccess(tree.getOrNull(position)?.children.orEmpty())
    }

    /**
     * Disposes the tree request if it is still tracked when the view detaches.
     */
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        compositeDisposable.clear()
    }
}
