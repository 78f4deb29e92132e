/*
 * Lists quick-reply categories, preselects the one whose id matches the groupID extra, and returns
 * the tapped category's name and id with RESULT_OK. The title-bar button opens UpdateGroupDialog
 * to add a category; after a successful add, the list reloads and a QuickEvent lets other screens
 * refetch. Every presenter success callback reloads the whole list through cateList, and
 * listSuccess replaces the adapter data and ends the refresh.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.QuickManageContract
import com.xy51.medical.doctor.mine.databinding.ActivityQuickSelectGroupBinding
import com.xy51.medical.doctor.mine.entity.QuickCateEntity
import com.xy51.medical.doctor.mine.entity.QuickEvent
import com.xy51.medical.doctor.mine.presenter.QuickEditGroupPresenter
import com.xy51.medical.doctor.mine.view.adapter.QuickGroupSelectAdapter
import com.xy51.medical.doctor.mine.view.dialog.UpdateGroupDialog
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.getFooterView
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import org.greenrobot.eventbus.EventBus

/**
 * 快速回复分组的选择页面
 */
class QuickSelectGroupActivity: BaseMVPListActivity<QuickEditGroupPresenter, ActivityQuickSelectGroupBinding>(), QuickManageContract.View {

    var updateGroupDialog: UpdateGroupDialog? = null
    private val adapter: QuickGroupSelectAdapter by lazy {
        QuickGroupSelectAdapter()
    }
    /**
     * Both come from intent extras in obtainData; a missing extra becomes "". groupID decides
     * which row listSuccess marks as selected.
     */
    private var groupName = ""
    private var groupID = ""
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("选择分组")
        initAdapter()
        loadData()
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.setTextColor(resources.getColor(R.color.color_main))
        tvBarRight.setBackgroundResource(R.drawable.shape_title_right_bg)
        tvBarRight.text = "新增分组"
        tvBarRight.setOnClickListener {
            updateGroupDialog = UpdateGroupDialog("新增分组") {
                // Names must have 1 to 12 characters (UTF-16 units): "常用" passes, while an empty
                // or 13-character name keeps the dialog open and shows the hint.
                if (it.isNotEmpty() && it.length <= 12) {
                    updateGroupDialog?.dismiss()
                    presenter.addCate(it)
                } else {
                    show("请输入1-12个字符")
                }
            }
            updateGroupDialog?.show(supportFragmentManager, "UpdateGroupDialog")
        }
    }

    override fun obtainData() {
        groupName = intent.getStringExtra("groupName") ?: ""
        groupID = intent.getStringExtra("groupID") ?: ""
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.itemIvDelete)
        adapter.setEmptyView(getEmptyView(activity, recyclerView))
        adapter.addFooterView(getFooterView(activity, recyclerView))
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as QuickCateEntity
            // Writes the chosen name and id into the incoming intent, replacing the extras it
            // arrived with, then closes the page.
            setResult(Activity.RESULT_OK, intent.putExtra("groupName", item.name).putExtra("groupID", item.id))
            finish()
        }
        // The whole list arrives in one call, so load-more is disabled; pull-to-refresh calls the
        // same loadData.
        rootRefresh.setEnableLoadMore(false)
    }

    override fun initListLayout(): View {
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun loadData() {
        presenter.cateList()
    }


    /**
     * Clears isSort on every item, then marks only the first item whose id equals groupID.
     * Example: with groupID "5", the item with id "5" shows as selected, and nothing is marked if
     * no id matches.
     */
    override fun listSuccess(list: List<QuickCateEntity>) {
        list.forEach {
            it.isSort = false
        }
        list.find { it.id == groupID }?.isSelect = true
        adapter.setList(list)
        // Stops the pull-to-refresh spinner once the new list is shown.
        rootRefresh.finishRefresh()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // The base handling runs first; the message is shown only when it is non-null.
        errorMsg?.let { show(it) }
    }

    override fun addSuccess() {
        loadData()
        // Other screens learn of the new category through this event; QuickManageActivity
        // refetches its tabs when it arrives.
        EventBus.getDefault().post(QuickEvent())
    }

    /**
     * Edit, delete and sort replies all reload the full list and post no event.
     */
    override fun editSuccess() {
        loadData()
    }

    override fun deleteSuccess() {
        loadData()
    }

    override fun sortSuccess() {
        loadData()
    }
}
