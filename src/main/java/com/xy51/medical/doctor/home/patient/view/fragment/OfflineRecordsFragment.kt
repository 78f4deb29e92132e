/*
 * Shows a patient's offline consultation records in a pull-to-refresh list and opens a record's
 * detail screen when its detail button is tapped. The patient id is kept in the fragment
 * arguments, so it survives when the framework recreates the fragment through the no-argument
 * constructor. The first load, refresh and load-more all ask the presenter for the same patient's
 * records. The presenter answers through success, which ends the refresh state and replaces the
 * adapter contents.
 */
package com.xy51.medical.doctor.home.patient.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.FragmentListCommBinding
import com.xy51.medical.doctor.home.patient.contract.ConsultationRecordsContract
import com.xy51.medical.doctor.home.patient.view.activity.adapter.OfflineRecordAdapter
import com.xy51.medical.doctor.home.presenter.OnlineOfflineRecordListPresenter
import com.xy51.medical.doctor.patient_export.entity.OfflineRecordEntity
import com.draneria.base.utils.finish
import com.draneria.base.utils.getEmptyView
import com.draneria.mvp.BaseMVPListFragment

class OfflineRecordsFragment() :
    BaseMVPListFragment<OnlineOfflineRecordListPresenter, FragmentListCommBinding>(),
    ConsultationRecordsContract.View {
    /**
     * Callers must use this constructor, because the no-argument one sets no patientId argument
     * and the getter below would then throw on first use.
     */
    constructor(patientId: String) : this() { arguments = Bundle().apply { putString("patientId", patientId) } }
    private val patientId get() = requireArguments().getString("patientId")!!

    private var page = 1

    /**
     * The launcher is registered while the fragment is being constructed, because the
     * activity-result API must be registered before the fragment starts. A RESULT_OK reply
     * triggers an automatic refresh after a 500 ms delay.
     */
    private val detailLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                rootRefresh.autoRefresh(500)
            }
        }

    private val adapter by lazy {
        OfflineRecordAdapter()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<OfflineRecordEntity>) {
        rootRefresh.finish(list, adapter)
        // setList replaces the whole list rather than appending, so each reply shows exactly the
        // records it carries.
        adapter.setList(list)
    }

    private fun loadData() {
        presenter.offlinePatientRecord(patientId)
    }

    private fun initAdapter() {
        adapter.setEmptyView(getEmptyView(requireContext(), recyclerView))
        // Registering this view id is what makes the child-click listener below fire for taps on
        // that view.
        adapter.addChildClickViewIds(R.id.itemTvDetail)
        recyclerView.adapter = adapter

        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.itemTvDetail) {
                // The cast expects every adapter item to be an OfflineRecordEntity, and only the
                // record's id is passed, under the key "id", to the details route.
                val recordEntity = baseQuickAdapter.data[position] as OfflineRecordEntity
                ARouter.getInstance().build("/home/offlineRecordDetailsActivity")
                    .withString("id", recordEntity.id)
                    .navigation()
            }
        }
    }
}
