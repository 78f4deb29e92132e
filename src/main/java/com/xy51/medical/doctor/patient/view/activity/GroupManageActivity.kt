/*
 * Lists the doctor's patient groups and lets the doctor add, rename and delete them through the
 * presenter. Every change ends in changeSuccess, which requests the whole list again. success then
 * replaces the adapter's rows and ends the pull-to-refresh. Tapping a row routes to that group's
 * member screen with the group's id and name.
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.getEmptyView
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.contract.GroupManageContract
import com.xy51.medical.doctor.patient.databinding.ActivityGroupManageBinding
import com.xy51.medical.doctor.patient.entity.GroupListEntity
import com.xy51.medical.doctor.patient.presenter.GroupManagePresenter
import com.xy51.medical.doctor.patient.view.adapter.GroupManageAdapter
import com.xy51.medical.doctor.patient.view.dialog.DeletePatientDialog
import com.xy51.medical.doctor.patient.view.dialog.UpdateDeleteDialog

/**
 * 分组管理 (the patients tab): the doctor's groups; add, rename and delete them; a row opens its members.
 */
class GroupManageActivity : BaseMVPListActivity<GroupManagePresenter, ActivityGroupManageBinding>(),
    GroupManageContract.View {

    private val adapter by lazy { GroupManageAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.patient_group_manage))
        // getGroupList takes no page and onLoadMore does nothing, so only pull-to-refresh stays
        // on.
        rootRefresh.setEnableLoadMore(false)
        // Only these two views are registered for child clicks, so the listener's else branch is
        // always tvDelete.
        adapter.addChildClickViewIds(R.id.tvEdit, R.id.tvDelete)
        adapter.setEmptyView(getEmptyView(context, recyclerView))
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            if (view.id == R.id.tvEdit) {
                // The current name is passed so the rename dialog opens already filled.
                nameDialog(getString(R.string.patient_rename_group), item.name) { presenter.updateGroup(item.id, it) }
            } else {
                DeletePatientDialog { presenter.deleteGroup(item.id) }.show(supportFragmentManager, "DeletePatientDialog")
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // An empty patientName makes the member screen start with a blank name filter.
            ARouter.getInstance().build("/patient/groupPersonActivity")
                .withString("groupId", item.id).withString("title", item.name).withString("patientName", "").navigation()
        }
        binding.tvAdd.setOnClickListener {
            nameDialog(getString(R.string.patient_add_group), "") { presenter.addGroup(it) }
        }
    }

    /** Asks for a group name; an empty one is refused before [save]. */
    private fun nameDialog(title: String, name: String, save: (String) -> Unit) {
        UpdateDeleteDialog(title, name) {
            // Trimming first makes an all-space entry count as empty, and a name is saved without
            // surrounding spaces.
            val typed = it.trim()
            if (typed.isEmpty()) show(getString(R.string.patient_group_name_empty)) else save(typed)
        }.show(supportFragmentManager, "UpdateDeleteDialog")
    }

    override fun obtainData() {
        presenter.getGroupList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.getGroupList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun success(list: MutableList<GroupListEntity>) {
        adapter.setList(list)
        rootRefresh.finishRefresh()
    }

    override fun changeSuccess() {
        presenter.getGroupList()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // The base handling runs first; a toast follows only when there is a message to show.
        if (!errorMsg.isNullOrEmpty()) show(errorMsg)
    }
}
