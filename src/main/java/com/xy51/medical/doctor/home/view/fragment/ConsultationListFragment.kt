/*
 * Lists the consultations of one status page by page. Refresh resets to page 1 and load-more
 * advances it, and both ask the presenter for that page. success replaces the rows for page 1 and
 * appends them otherwise. A failed load-more steps the page back so the next one asks for it
 * again.
 */
package com.xy51.medical.doctor.home.view.fragment

import android.os.Bundle
import android.view.View
import com.draneria.base.utils.finish
import com.draneria.base.utils.getEmptyView
import com.draneria.mvp.BaseMVPListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.contract.ConsultationListContract
import com.xy51.medical.doctor.home.databinding.FragmentListCommBinding
import com.xy51.medical.doctor.home.entity.ConsultationEntity
import com.xy51.medical.doctor.home.presenter.ConsultationListPresenter
import com.xy51.medical.doctor.home.view.adapter.ConsultationAdapter

/**
 * The doctor's consultations of [status], paged.
 */
class ConsultationListFragment() :
    BaseMVPListFragment<ConsultationListPresenter, FragmentListCommBinding>(), ConsultationListContract.View {
    /**
     * The status is kept in the arguments rather than a field, so a fragment recreated through the
     * no-arg constructor reads the same value.
     */
    constructor(status: Int) : this() { arguments = Bundle().apply { putInt("status", status) } }
    private val status get() = requireArguments().getInt("status")
    /**
     * The page last requested, starting at 1. success and onFailed read it to tell a first page
     * from a later one.
     */
    private var page = 1

    private val adapter by lazy { ConsultationAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        adapter.setEmptyView(getEmptyView(activity, recyclerView))
        recyclerView.adapter = adapter
    }

    override fun obtainData() {
        presenter.orderList(page, status)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        obtainData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        obtainData()
    }

    override fun success(list: List<ConsultationEntity>) {
        rootRefresh.finish(list, adapter)
        // A later page adds to the rows; page 1 replaces them, so a refresh drops every earlier
        // page.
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
