/*
 * Shows patients in a list with a select-all toggle. Tapping flView flips the cbAll checkbox and
 * records the new state in isSelectType. It then copies that state to isSelect on every adapter
 * entity before one full redraw. Load more is turned off.
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.contract.GroupChooseContract
import com.xy51.medical.doctor.patient.databinding.ActivityGroupSelectBinding
import com.xy51.medical.doctor.patient.entity.GroupListEntity
import com.xy51.medical.doctor.patient.entity.GroupPatientEntity
import com.xy51.medical.doctor.patient.presenter.GroupChoosePresenter
import com.xy51.medical.doctor.patient.view.adapter.GroupSelectAdapter
import com.draneria.mvp.BaseMVPListActivity

class GroupChooseActivity :
    BaseMVPListActivity<GroupChoosePresenter, ActivityGroupSelectBinding>(),
    GroupChooseContract.View {

    // 0 未全选  1为全选
    private var isSelectType = 0
    private val radioList = mutableMapOf<String, List<GroupPatientEntity>>()

    private val allList = mutableListOf<GroupPatientEntity>()


    private val adapter by lazy {
        GroupSelectAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ARouter.getInstance().inject(this)
        setTitleName("选择患者")
        initAdapter()
    }


    override fun obtainData() {
        binding.flView.setOnClickListener {
            // apply hands back the checkbox after flipping it, so let reads the new checked state
            // rather than the old one.
            binding.cbAll.apply { isChecked = !isChecked }.let {
                if (it.isChecked) {
                    isSelectType = 1
                } else {
                    isSelectType = 0
                }
                // Every entry follows the checkbox, so checking it selects all rows and unchecking
                // it clears all of them, including rows picked one by one.
                adapter.data.forEach { entity ->
                    entity.isSelect = it.isChecked
                }
                // let therefore yields Unit, so the also block below serves only to redraw once
                // every entity has been updated.
                return@let
            }.also {
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initAdapter() {
        rootRefresh.setEnableLoadMore(false)
        // Registers flView clicks inside rows for the child-click listener set below.
        adapter.addChildClickViewIds(R.id.flView)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, _, position ->
        }

        adapter.setOnItemClickListener { adapter, _, position ->
        }
    }


    private fun loadData(page: Int) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }


    override fun patientAllList(entity: MutableList<GroupPatientEntity>) {

    }

    override fun getGroupPatient(list: MutableList<GroupPatientEntity>) {
    }

    override fun getGroupList(entity: MutableList<GroupListEntity>) {
    }


}
