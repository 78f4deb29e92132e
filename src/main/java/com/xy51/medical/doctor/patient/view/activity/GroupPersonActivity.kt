/*
 * Shows one group's patients page by page. initView injects the route extras, and obtainData asks
 * the presenter for page, groupId and patientName. success either replaces or appends rows.
 * Refresh resets page to 1 and load-more increments it before requesting, so success reads the
 * page number that was just asked for.
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.finish
import com.draneria.mvp.BaseMVPListActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.databinding.FragmentListCommBinding
import com.xy51.medical.doctor.patient.contract.SelectPatientContract
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity
import com.xy51.medical.doctor.patient.presenter.SelectPatientPresenter
import com.xy51.medical.doctor.patient.view.adapter.PatientAdapter

/**
 * 分组成员 (a group of the group management): the patients of [groupId] whose name holds [patientName], page
 * by page, under the group's name ([title]); a row opens the patient's detail.
 */
class GroupPersonActivity : BaseMVPListActivity<SelectPatientPresenter, FragmentListCommBinding>(),
    SelectPatientContract.View {

    @JvmField
    @Autowired
    var patientName = ""

    @JvmField
    @Autowired
    var groupId = ""

    @JvmField
    @Autowired
    var title = ""

    private var page = 1

    private val adapter by lazy { PatientAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Injection must come before setTitleName(title) and before obtainData reads groupId;
        // otherwise both would still hold their empty defaults.
        ARouter.getInstance().inject(this)
        setTitleName(title)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/patient/patientDetailActivity")
                .withString("patientId", adapter.data[position].id).navigation()
        }
    }

    override fun obtainData() {
        presenter.getPatient(page, groupId, patientName)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        obtainData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        obtainData()
    }

    override fun success(list: List<GroupPatientEntity>) {
        // A reply for page 1 swaps the whole list, so a refresh drops the rows of every earlier
        // page.
        if (page > 1) adapter.addData(list) else adapter.setList(list)
        rootRefresh.finish(list, adapter)
    }
}
