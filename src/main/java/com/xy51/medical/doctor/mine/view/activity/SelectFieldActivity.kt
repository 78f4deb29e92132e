/*
 * Lists one department's fields through SelectFieldPresenter, passing the earlier choices so the
 * presenter can mark them, and lets the doctor toggle rows in place. The same separator "、" splits
 * historyContent on the way in and joins the ticked contents on the way out, so the value
 * round-trips: "A、B" becomes [A, B] and then "A、B" again. Load-more is switched off. A pull
 * reloads with the original history, so the list comes back from the presenter and unsaved ticks
 * can be lost.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.contract.SelectFieldContract
import com.xy51.medical.doctor.mine.databinding.ActivitySelectFieldBinding
import com.xy51.medical.doctor.mine.entity.FieldEntity
import com.xy51.medical.doctor.mine.presenter.SelectFieldPresenter
import com.xy51.medical.doctor.mine.view.adapter.SelectFieldAdapter

/**
 * 擅长领域: the fields of the department (extra deptId) to tick, those in historyContent ticked already; 确定 returns
 * the ticked ones joined with "、" as "content".
 */
class SelectFieldActivity : BaseMVPListActivity<SelectFieldPresenter, ActivitySelectFieldBinding>(),
    SelectFieldContract.View {

    private val adapter by lazy { SelectFieldAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(intent.getStringExtra("title") ?: "擅长领域")
        rootRefresh.setEnableLoadMore(false)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).isSelect = !adapter.getItem(position).isSelect
            adapter.notifyItemChanged(position)
        }
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = "确定"
        tvBarRight.setOnClickListener { confirm() }
    }

    override fun obtainData() {
        load()
    }

    private fun load() {
        // Empty pieces are dropped. For example, "A、、B" gives [A, B], and a missing or empty extra
        // gives an empty list.
        val history = intent.getStringExtra("historyContent").orEmpty().split(SEPARATOR).filter { it.isNotEmpty() }
        presenter.fieldList(intent.getStringExtra("deptId").orEmpty(), history)
    }

    private fun confirm() {
        // Ticked rows whose content is null are left out of the result.
        val picked = adapter.data.filter { it.isSelect }.mapNotNull { it.content }
        if (picked.isEmpty()) {
            show("请选择擅长领域")
            return
        }
        // The ticked contents go back in list order, joined by the separator.
        setResult(Activity.RESULT_OK, intent { putExtra("content", picked.joinToString(SEPARATOR)) })
        finish()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        load()
    }

    /**
     * This does nothing because load-more is disabled in initView.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    /**
     * The whole list is replaced on each load, because there is only one page.
     */
    override fun success(t: List<FieldEntity>) {
        rootRefresh.finishRefresh()
        adapter.setList(t)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        rootRefresh.finishRefresh()
        errorMsg?.let { show(it) }
    }

    companion object {
        const val SEPARATOR = "、"
    }
}
