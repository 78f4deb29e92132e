/*
 * Shows a list of templates in which each row can be toggled as selected, and reports the ids of
 * all selected rows to a callback set through onItemClickListener. Loading happens in onResume,
 * which reloads page 1 every time the fragment resumes, while obtainData does nothing. When a
 * first page arrives, selections are carried over by id and the callback is told again. Tapping a
 * row opens TemplateAddActivity, and addSuccess ends the host activity with RESULT_OK.
 */
package com.xy51.medical.doctor.home.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.TemplateLibContract
import com.xy51.medical.doctor.home.databinding.FragmentChineseTemplateLibBinding
import com.xy51.medical.doctor.home.entity.TemplateListEntity
import com.xy51.medical.doctor.home.presenter.TemplateLibPresenter
import com.xy51.medical.doctor.home.view.activity.TemplateAddActivity
import com.xy51.medical.doctor.home.view.adapter.TemplateChineseLibAdapter
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListFragment

class ChineseTemplateLibFragment :
    BaseMVPListFragment<TemplateLibPresenter, FragmentChineseTemplateLibBinding>(),
    TemplateLibContract.View {
    /**
     * Starts at 0, but onResume sets it to 1 before the first request, so success replaces the
     * list on the first load.
     */
    private var page = 0

    private val adapter: TemplateChineseLibAdapter by lazy {
        TemplateChineseLibAdapter()
    }
    /**
     * A no-op default lets addTemplate run safely before any callback has been registered.
     */
    private var onItemChildClickListener: ((List<String>) -> Unit) = {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    /**
     * Left empty because onResume triggers every load.
     */
    override fun obtainData() {

    }

    private fun loadData() {
        // Only page varies between calls; the other arguments stay fixed for this list.
        presenter.templateList(page, 2, null, 1)
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.itemBtnEditDosage)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.itemBtnEditDosage) {
                val dataEntity = adapter.getItem(position) as TemplateListEntity
                // Flips the flag on the entity itself; notifyItemChanged redraws that row.
                dataEntity.apply { isSelect = !isSelect }
                adapter.notifyItemChanged(position)
                // Sends the whole current selection after every toggle, not just the row that
                // changed.
                addTemplate()
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val dataEntity = adapter.getItem(position) as TemplateListEntity

            startActivity(activity.intent(TemplateAddActivity::class.java) {
                putExtras(TemplateAddActivity.getParam(dataEntity.id.orEmpty(), 3, 1))
            })
        }
    }

    private fun addTemplate() {
        @Suppress("UNCHECKED_CAST")
        val selectList =
            adapter.data.filter { it.isSelect }.map { it.id } as List<String>
        onItemChildClickListener.let {
            it(selectList)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<TemplateListEntity>) {
        rootRefresh.finish(list, adapter)
        if (page > 1) {
            adapter.addData(list)
        } else {
            val selectedIds = adapter.data.filter { it.isSelect }.map { it.id }
            // For example, if ids A and C were selected and the reload returns A, B and C, then A
            // and C come back selected.
            list.forEach { if (it.id in selectedIds) it.isSelect = true }
            adapter.setList(list)
            // Sends the selection again, since the rebuilt list may have dropped selected rows
            // that are no longer returned.
            addTemplate()
        }
    }

    /**
     * Replaces any earlier callback; only the latest one receives selections.
     */
    fun onItemClickListener(onItemChildClickListener: (List<String>) -> Unit) {
        this.onItemChildClickListener = onItemChildClickListener

    }

    override fun addSuccess() {
        activity.setResult(Activity.RESULT_OK)
        // Closes the host activity right after setting RESULT_OK, so a caller waiting for a result
        // gets it.
        activity.finish()
    }

    override fun onResume() {
        super.onResume()
        // Resetting the page and reloading on every resume shows edits made in TemplateAddActivity
        // when the user returns.
        page = 1
        loadData()
    }
}
