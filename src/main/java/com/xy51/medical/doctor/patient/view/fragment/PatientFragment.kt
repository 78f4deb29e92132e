/*
 * Lists the doctor's patients in pages, filtered by the name last submitted from the search box,
 * and shows the total the presenter returns. Search, refresh and load-more each change page or
 * patientName, then call loadData, which sends both to presenter.getPatient. success reads page to
 * choose between replacing and appending. Header links route to group management, group sending
 * and history, and a row opens the patient's detail by id.
 */
package com.xy51.medical.doctor.patient.view.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.finish
import com.draneria.mvp.BaseMVPListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.contract.PatientContract
import com.xy51.medical.doctor.patient.databinding.FragmentPatientBinding
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity
import com.xy51.medical.doctor.patient.presenter.PatientPresenter
import com.xy51.medical.doctor.patient.view.adapter.PatientAdapter

/**
 * 患者 (the main screen's second tab, also MyPatientActivity's content): the doctor's patients page by page, a search
 * by name, and the entries to group management, group messages, their history and a patient's details.
 */
class PatientFragment : BaseMVPListFragment<PatientPresenter, FragmentPatientBinding>(), PatientContract.View {

    private var page = 1
    /**
     * Kept between requests, so refresh and load-more continue the last submitted search.
     */
    private var patientName = ""

    private val adapter by lazy { PatientAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/patient/patientDetailActivity")
                .withString("patientId", adapter.data[position].id).navigation()
        }
        // Other editor actions return false, letting the default handling proceed.
        binding.editSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            patientName = v.text.toString().trim()
            // A new search restarts at page 1 so its results replace the old rows.
            page = 1
            loadData()
            true
        }
        binding.tvGroupManage.setOnClickListener { ARouter.getInstance().build("/patient/groupManageActivity").navigation() }
        binding.tvGroupSend.setOnClickListener { ARouter.getInstance().build("/patient/groupSendActivity").navigation() }
        binding.tvGroupHistory.setOnClickListener { ARouter.getInstance().build("/patient/groupHistoryActivity").navigation() }
    }

    override fun obtainData() {
        loadData()
    }

    private fun loadData() {
        presenter.getPatient(page, patientName)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before loading so success sees the page this reply belongs to.
        page++
        loadData()
    }

    override fun success(list: List<GroupPatientEntity>, total: Int) {
        // The total is rewritten on every page's reply.
        binding.tvPatientNum.text = getString(R.string.patient_total, total)
        // page 1 replaces the rows, later pages append
        if (page > 1) adapter.addData(list) else adapter.setList(list)
        rootRefresh.finish(list, adapter)
    }
}
