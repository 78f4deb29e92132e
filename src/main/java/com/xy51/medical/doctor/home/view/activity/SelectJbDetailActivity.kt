/*
 * chosen is the single record of the selection. It is seeded from the ids extra, changed by taps
 * and written out on confirm, so picks survive paging and new searches. Every request goes through
 * load, with page, the category id and the trimmed search text. refresh resets page to 1 for the
 * first load, a pull and a search. success marks each incoming row as chosen or not, then replaces
 * or appends rows depending on page.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.databinding.ActivitySelectJbDetailBinding
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.patient.contract.SelectZdContract
import com.xy51.medical.doctor.home.patient.presenter.SelectZdPresenter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.SelectJbAdapter

/**
 * Choosing diseases of one category: extra jbId is the category, extra ids the disease ids (comma-separated) chosen
 * before. The diseases come page by page, searchable by name; a tap checks or unchecks one. Confirmed, the chosen
 * ones come back as "ids" (comma-separated) and "list" (IdAndNameEntity; one not loaded yet carries its id alone).
 */
class SelectJbDetailActivity : BaseMVPListActivity<SelectZdPresenter, ActivitySelectJbDetailBinding>(), SelectZdContract.View {
    private val adapter by lazy { SelectJbAdapter().apply { isSelect = true } }
    /**
     * Keyed by disease id and kept in insertion order, so the ids extra lists diseases in the
     * order they were passed in or chosen.
     */
    private val chosen = linkedMapOf<String, IdAndNameEntity>()
    private var jbId = ""
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("选择疾病")
        jbId = intent.getStringExtra("jbId") ?: ""
        // Blank parts are dropped, so "a,,b" gives a and b. Each starts as an entity holding only
        // its id until its row loads.
        intent.getStringExtra("ids")?.split(",")?.filter { it.isNotBlank() }?.forEach { chosen[it] = IdAndNameEntity(id = it) }
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            item.isSelect = !item.isSelect
            // Storing the row itself lets its name go back with the result.
            if (item.isSelect) chosen[item.id ?: ""] = item else chosen.remove(item.id)
            adapter.notifyItemChanged(position)
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) refresh()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.btnConfirm.setOnClickListener {
            if (chosen.isEmpty()) {
                show("请选择疾病")
                return@setOnClickListener
            }
            setResult(Activity.RESULT_OK, intent {
                putExtra("ids", chosen.keys.joinToString(","))
                putParcelableArrayListExtra("list", ArrayList(chosen.values))
            })
            finish()
        }
    }

    override fun obtainData() = refresh()

    private fun refresh() {
        page = 1
        load()
    }

    private fun load() = presenter.diseaseList(page, jbId, binding.etSearch.text.toString().trim())

    override fun cateSuccess(list: List<IdAndNameEntity>) {
    }

    /** Rows chosen before are checked and stand for their ids from now on. */
    override fun success(list: List<IdAndNameEntity>) {
        list.forEach { it.isSelect = chosen.containsKey(it.id) }
        // Replaces the id-only placeholders with the loaded rows, which carry names.
        list.filter { it.isSelect }.forEach { chosen[it.id ?: ""] = it }
        if (page > 1) adapter.addData(list) else adapter.setList(list)
        rootRefresh.finish(list, adapter)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = refresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        load()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Only a failed load-more steps page back.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.let { show(it) }
    }
}
