/*
 * Lists audit entries for the status held in the fragment arguments and opens a detail screen for
 * any of them. Tapping either the row or its button launches AuditDetailActivity for a result with
 * the same three extras: id, status and checkStatus. When that screen returns RESULT_OK, the
 * refresh layout auto-refreshes, which runs onRefresh and reloads page 1. Load-more is switched
 * off on the refresh layout, but onLoadMore and the append branch in success still follow the page
 * counter.
 */
package com.xy51.medical.doctor.home.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.AuditListContract
import com.xy51.medical.doctor.home.databinding.FragmentAuditListBinding
import com.xy51.medical.doctor.home.entity.AuditListEntity
import com.xy51.medical.doctor.home.presenter.AuditListPresenter
import com.xy51.medical.doctor.home.view.activity.AuditDetailActivity
import com.xy51.medical.doctor.home.view.adapter.AuditListAdapter
import com.draneria.base.utils.finish
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListFragment

class AuditListFragment() :
    BaseMVPListFragment<AuditListPresenter, FragmentAuditListBinding>(), AuditListContract.View {
    constructor(status: Int) : this() { arguments = Bundle().apply { putInt("status", status) } }
    private val status get() = requireArguments().getInt("status")
    private var page = 1

    /**
     * Registered as a property initializer so that registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val detailLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Starts the refresh layout's own refresh after a 500 ms delay, so the list reflects
            // whatever the detail screen changed.
            rootRefresh.autoRefresh(500)
        }
    }

    private val adapter: AuditListAdapter by lazy {
        // Lazy is required here. A property initializer runs inside this(), before the secondary
        // constructor puts status into the arguments, so an eager read would find no arguments.
        AuditListAdapter(status)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    override fun obtainData() {
        loadData()
    }

    private fun loadData() {
        presenter.auditList(page, status)
    }

    private fun initAdapter() {
        // Without load-more, the layout's own gestures only ever request page 1.
        rootRefresh.setEnableLoadMore(false)
        adapter.addChildClickViewIds(R.id.itemBtn)
        // This handles only the button. Plain row taps are handled by the item click listener
        // below, which opens the same screen with the same extras.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val dataEntity = adapter.getItem(position) as AuditListEntity
            when (view.id) {
                R.id.itemBtn -> {
                    detailLaunch.launch(
                        activity.intent(AuditDetailActivity::class.java) {
                            putExtra("id", dataEntity.id)
                            putExtra("status", dataEntity.status)
                            putExtra("checkStatus", dataEntity.checkStatus)
                        }
                    )
                }
            }
        }
        // Set before the adapter is attached, so an empty result shows this view instead of a
        // blank list.
        adapter.setEmptyView(getEmptyView(activity, recyclerView))
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val dataEntity = adapter.getItem(position) as AuditListEntity
            detailLaunch.launch(
                activity.intent(AuditDetailActivity::class.java) {
                    putExtra("id", dataEntity.id)
                    putExtra("status", dataEntity.status)
                    putExtra("checkStatus", dataEntity.checkStatus)
                }
            )
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, so success compares against the new value and
        // appends.
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes success replace the list instead of appending to stale rows.
        page = 1
        loadData()
    }

    override fun success(list: List<AuditListEntity>) {
        rootRefresh.finish(list, adapter)
        // For example, page 2 appends its rows after page 1, while page 1 replaces everything
        // shown.
        if (page > 1) {
            adapter.addData(list)
        } else adapter.setList(list)
    }
}
