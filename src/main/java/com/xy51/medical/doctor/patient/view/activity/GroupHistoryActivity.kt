/*
 * Lists the group-send history a page at a time, filtered by the search box text. A search key
 * press or a pull-to-refresh resets page to 1 and reloads. Load more advances page first, and
 * success then appends or replaces rows depending on page. Tapping a row opens GroupSendActivity
 * with that record's id as "msgId".
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.contract.GroupHistoryContract
import com.xy51.medical.doctor.patient.databinding.ActivityGroupHistoryBinding
import com.xy51.medical.doctor.patient.entity.GroupHistoryEntity
import com.xy51.medical.doctor.patient.presenter.GroupHistoryPresenter
import com.xy51.medical.doctor.patient.view.adapter.GroupHistoryAdapter
import com.draneria.base.utils.intent
import com.draneria.base.utils.finish
import com.draneria.mvp.BaseMVPListActivity

class GroupHistoryActivity :
    BaseMVPListActivity<GroupHistoryPresenter, ActivityGroupHistoryBinding>(),
    GroupHistoryContract.View {

    /**
     * One-based page number sent to the presenter; success also reads it to decide whether to
     * replace or append rows.
     */
    private var page = 1

    private val adapter by lazy {
        GroupHistoryAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.patient_group_send_history))
        initAdapter()
        loadData()
    }

    override fun obtainData() {
        binding.editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                loadData()
                true
            } else {
                // Returning false leaves other editor actions to their default handling, while
                // true consumes the search action.
                false
            }
        }
    }

    private fun initAdapter() {
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as GroupHistoryEntity
            startActivity(intent(GroupSendActivity::class.java) {
                putExtra("msgId", item.id)
            })
        }
    }

    override fun initListLayout(): View {
        return binding.root
    }

    private fun loadData() {
        // The box is read on every request, so later pages use whatever text it holds at that
        // moment.
        presenter.groupHistory(page, binding.editSearch.text.toString())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: MutableList<GroupHistoryEntity>) {
        rootRefresh.finish(list, adapter)
        // For example, a refresh sets page 1 and replaces the list, and the next load more asks
        // for page 2 and appends its rows below.
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
    }

}
