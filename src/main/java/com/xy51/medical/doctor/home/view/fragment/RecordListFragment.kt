/*
 * Lists the prescriptions of one status page by page, and a row opens its detail through the
 * router. Refresh resets page to 1 and load-more increments it before asking the presenter.
 * success replaces the rows on page 1 and appends them on later pages. A failed load-more
 * decrements page so the same page is asked for again.
 */
package com.xy51.medical.doctor.home.view.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.finish
import com.draneria.base.utils.getEmptyView
import com.draneria.mvp.BaseMVPListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.contract.AuditListContract
import com.xy51.medical.doctor.home.databinding.FragmentListCommBinding
import com.xy51.medical.doctor.home.entity.AuditListEntity
import com.xy51.medical.doctor.home.presenter.AuditListPresenter
import com.xy51.medical.doctor.home.view.adapter.AuditListAdapter

/**
 * The doctor's prescriptions of [status] (1 待审核, 2 审核通过, 3 已驳回), paged; a row opens its detail.
 */
class RecordListFragment() :
    BaseMVPListFragment<AuditListPresenter, FragmentListCommBinding>(), AuditListContract.View {
    /**
     * The status is kept in the arguments rather than a field, so a fragment recreated through the
     * no-arg constructor reads the same value.
     */
    constructor(status: Int) : this() { arguments = Bundle().apply { putInt("status", status) } }
    private val status get() = requireArguments().getInt("status")
    private var page = 1

    /**
     * Created on first use in initView. By then the arguments already hold the status the adapter
     * is built with.
     */
    private val adapter by lazy { AuditListAdapter(status) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        adapter.setEmptyView(getEmptyView(activity, recyclerView))
        recyclerView.adapter = adapter
        // The detail gets the row's own id and status, not the list's status.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            ARouter.getInstance().build("/home/recordDetailActivity")
                .withString("id", item.id)
                .withInt("status", item.status)
                .navigation()
        }
    }

    override fun obtainData() {
        presenter.recordList(page, status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        obtainData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        obtainData()
    }

    /**
     * A later page adds to the rows; page 1 replaces them, so a refresh drops every earlier page.
     */
    override fun success(list: List<AuditListEntity>) {
        rootRefresh.finish(list, adapter)
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Only a failed load-more undoes its page++; a failed refresh keeps page at 1. Both
        // indicators are then stopped, whichever was running.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
    }
}
