/*
 * Fragment that lists pending consultations ten at a time, reloading from page 1 on resume, on
 * pull-to-refresh and when chat returns RESULT_OK. Tapping receivePatients on an item whose
 * showHzFlag is not 1 asks the presenter to receive the order. On success it opens ChatActivity
 * with the order's fields through a result launcher. Order counts from the presenter are forwarded
 * to the constructor callback cb.
 */
package com.xy51.medical.doctor.home.view.fragment.pendingdiagnosis

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.PendingDiagnosisChildContract
import com.xy51.medical.doctor.home.databinding.FragmentPendingDiagnosisChildBinding
import com.xy51.medical.doctor.home.entity.NewConsultationEntity
import com.xy51.medical.doctor.home.patient.view.activity.chat.ChatActivity
import com.xy51.medical.doctor.home.view.adapter.PendingAdapter
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListFragment

/**
 * cb receives the count from handleOrderNum; the default does nothing.
 */
class PendingDiagnosisChildFragment(var cb: (Int) -> Unit = {}) :
    BaseMVPListFragment<PendingDiagnosisChildPresenter, FragmentPendingDiagnosisChildBinding>(),
    PendingDiagnosisChildContract.IPendingDiagnosisChildView {

    // Page size sent with every list request.
    private val limit = 10
    // One-based page. Resume, refresh and a chat return reset it to 1, load-more increments it,
    // and handleList reads it to choose between append and replace.
    private var page = 1

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. A RESULT_OK return reloads from the first page.
     */
    private val chatLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    page = 1
                    loadData()
                }
            }
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    // Every return to the foreground reloads page 1, replacing any appended pages.
    override fun onResume() {
        super.onResume()
        page = 1
        loadData()
    }

    // Built once per fragment instance, on first use in initAdapter.
    private val adapter by lazy {
        PendingAdapter()
    }

    private fun initAdapter() {
        // The empty view is inflated against the list's parent for layout params but not attached
        // to it.
        adapter.setEmptyView(getEmptyView(requireActivity(), recyclerView))
        recyclerView.adapter = adapter
        adapter.addChildClickViewIds(
            R.id.receivePatients
        )
        // The lambda's adapter parameter shadows the field, and the cast expects every item to be
        // a NewConsultationEntity.
        adapter.setOnItemChildClickListener { adapter, view, position ->

            val data = adapter.getItem(position) as NewConsultationEntity

            when (view.id) {
                R.id.receivePatients -> {
                    // 已标记 showHzFlag 的订单不再接诊
                    if (data.showHzFlag == 1) return@setOnItemChildClickListener
                    // The item travels with the id so the presenter can fill in imGroupId before
                    // chat opens.
                    presenter.checkConOrder(data.id, data)

                }
            }
        }
    }

    override fun obtainData() {


    }

    private fun getEmptyView(context: Context, recyclerView: RecyclerView): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_empty_pending_diagnosis, recyclerView.parent as ViewGroup, false)
    }

    /**
     * 刷新数据
     */
    fun loadData() {
        presenter.list(limit, page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; from page 2, load-more asks for page 3, and
        // handleList appends the result.
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    // A null list is ignored. Page 1 replaces the adapter's items, and any later page appends to
    // them.
    override fun handleList(it: MutableList<NewConsultationEntity>?) {
        it ?: return
        getRootRefresh().finish(it, adapter, isLoadMore = false)
        if (page > 1) adapter.addData(it) else adapter.setList(it)
    }

    override fun handleOrderNum(num: Int) {
        cb.invoke(num)
    }

    override fun checkConOrderSuccess(item: NewConsultationEntity?) {
        item ?: return
        // imGroupId is sent under both the "imId" and "imGroupId" keys.
        chatLaunch.launch(requireActivity().intent(ChatActivity::class.java) {
            putExtra("orderId", item.id)
            putExtra("imId", item.imGroupId)
            putExtra("status", 3)
            putExtra("consultType", item.consultType)
            putExtra("endConTime", item.endConTime)
            putExtra("showHzFlag", item.showHzFlag)
            putExtra("roomId", item.roomId)
            putExtra("imGroupId", item.imGroupId)
        })
    }
}
