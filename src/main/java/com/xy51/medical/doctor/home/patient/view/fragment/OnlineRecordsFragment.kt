/*
 * Shows a patient's online consultation records in a pull-to-refresh list and opens a record's
 * online detail screen when its detail button is tapped. The patient id is kept in the fragment
 * arguments, so a recreated fragment still has it. The first load, refresh and load-more each
 * request the same patient's records from the presenter, whose reply arrives in success and
 * replaces the adapter contents. Online records use the same OfflineRecordEntity type as the
 * offline list.
 */
package com.xy51.medical.doctor.home.patient.view.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.FragmentListCommBinding
import com.xy51.medical.doctor.home.patient.contract.ConsultationRecordsContract
import com.xy51.medical.doctor.home.patient.view.activity.adapter.OnlineRecordAdapter
import com.xy51.medical.doctor.home.presenter.OnlineOfflineRecordListPresenter
import com.xy51.medical.doctor.patient_export.entity.OfflineRecordEntity
import com.draneria.base.utils.finish
import com.draneria.base.utils.getEmptyView
import com.draneria.mvp.BaseMVPListFragment

class OnlineRecordsFragment() :
    BaseMVPListFragment<OnlineOfflineRecordListPresenter, FragmentListCommBinding>(),
    ConsultationRecordsContract.View {
    constructor(patientId: String) : this() { arguments = Bundle().apply { putString("patientId", patientId) } }
    /**
     * This throws if the fragment was created without a patientId argument, so the one-argument
     * constructor must be used.
     */
    private val patientId get() = requireArguments().getString("patientId")!!

    private var page = 1

    private val adapter by lazy {
        OnlineRecordAdapter()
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
        // The whole adapter list is replaced on every reply, including replies that follow a
        // load-more.
        adapter.setList(list)
    }

    private fun loadData() {
        presenter.onlinePatientRecord(patientId)
    }

    private fun initAdapter() {
        adapter.setEmptyView(getEmptyView(requireContext(), recyclerView))
        adapter.addChildClickViewIds(R.id.itemTvDetail)
        recyclerView.adapter = adapter

        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.itemTvDetail) {
                // position indexes the adapter's current data, and only the record id is handed to
                // the online details route.
                val recordEntity = baseQuickAdapter.data[position] as OfflineRecordEntity
                ARouter.getInstance().build("/home/onlineRecordDetailsActivity")
                    .withString("id", recordEntity.id)
                    .navigation()
            }
        }
    }
}
