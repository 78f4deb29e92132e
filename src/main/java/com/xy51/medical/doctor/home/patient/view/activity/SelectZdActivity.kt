/*
 * Lets the doctor pick diseases across categories and returns them as JSON, grouped by category
 * id. The incoming "select" extra seeds the selected map. cateSuccess picks the first category and
 * loads page 1, and success marks rows already chosen, matched by code. Every check or removal
 * updates selected and redraws the top strip from it. Confirm needs at least one disease and
 * writes the non-empty groups back under "select".
 */
package com.xy51.medical.doctor.home.patient.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.ActivitySelectZdBinding
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.patient.contract.SelectZdContract
import com.xy51.medical.doctor.home.patient.presenter.SelectZdPresenter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.DiagnosisSelectAdapter
import com.xy51.medical.doctor.home.patient.view.activity.adapter.SelectJbAdapter

/**
 * Choosing the diagnoses of a prescription or template. Extra and result "select": a JSON object of category id →
 * the diseases ({name, code}) chosen in it. Categories on the left, that category's diseases page by page on the
 * right (searchable by name), the chosen ones on top where each can be taken off.
 */
class SelectZdActivity : BaseMVPListActivity<SelectZdPresenter, ActivitySelectZdBinding>(), SelectZdContract.View {
    private val cateAdapter by lazy { SelectJbAdapter().apply { isSelect = true } }
    private val diseaseAdapter by lazy { SelectJbAdapter().apply { isSelect = true } }
    private val selectAdapter by lazy { DiagnosisSelectAdapter() }
    /**
     * Maps a category id to its chosen diseases; insertion order keeps the top strip in the order
     * the groups were first added.
     */
    private val selected = linkedMapOf<String, MutableList<IdAndNameEntity>>()
    private var cateId = ""
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("选择诊断")
        // An absent or empty extra starts with nothing chosen. Each value is re-serialised and
        // parsed as a list, so {"7":[{"name":"A","code":"X"}]} gives selected["7"] = [A].
        intent.getStringExtra("select")?.takeIf { it.isNotEmpty() }?.let { json ->
            JSONObject.parseObject(json).forEach { (key, value) ->
                selected[key] = JSONArray.parseArray(JSONObject.toJSONString(value), IdAndNameEntity::class.java)
            }
        }
        binding.rvCate.adapter = cateAdapter
        recyclerView.adapter = diseaseAdapter
        binding.rvSelect.adapter = selectAdapter
        selectAdapter.setList(selected.values.flatten())

        cateAdapter.setOnItemClickListener { _, _, position ->
            cateAdapter.data.forEachIndexed { i, it -> it.isSelect = i == position }
            cateAdapter.notifyDataSetChanged()
            cateId = cateAdapter.data[position].id ?: ""
            refresh()
        }
        diseaseAdapter.setOnItemClickListener { _, _, position ->
            val item = diseaseAdapter.data[position]
            item.isSelect = !item.isSelect
            // A check files the disease under the current category; an uncheck removes every entry
            // with that code from all groups.
            if (item.isSelect) selected.getOrPut(cateId) { mutableListOf() }.add(item) else unselect(item.code)
            diseaseAdapter.notifyItemChanged(position)
            selectAdapter.setList(selected.values.flatten())
        }
        selectAdapter.addChildClickViewIds(R.id.iv_delete)
        selectAdapter.setOnItemChildClickListener { _, _, position ->
            val code = selectAdapter.data[position].code
            unselect(code)
            // Also unchecks the matching row in the visible list when it is on the current page.
            diseaseAdapter.data.filter { it.code == code }.forEach { it.isSelect = false }
            diseaseAdapter.notifyDataSetChanged()
            selectAdapter.setList(selected.values.flatten())
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) refresh()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.btnConfirm.setOnClickListener {
            // Also true when the map is empty, so an untouched screen cannot confirm.
            if (selected.values.all { it.isEmpty() }) {
                show("请选择诊断")
                return@setOnClickListener
            }
            setResult(Activity.RESULT_OK, intent {
                // Groups emptied by unchecking are dropped from the result.
                putExtra("select", JSONObject.toJSONString(selected.filterValues { it.isNotEmpty() }))
            })
            finish()
        }
    }

    /**
     * Matches by code alone, so removing a disease filed under two categories takes it out of
     * both.
     */
    private fun unselect(code: String?) = selected.values.forEach { group -> group.removeAll { it.code == code } }

    override fun obtainData() {
        presenter.diseaseCate()
    }

    private fun refresh() {
        page = 1
        presenter.diseaseList(page, cateId, binding.etSearch.text.toString().trim())
    }

    override fun cateSuccess(list: List<IdAndNameEntity>) {
        // The first category starts selected and its diseases load at once; an empty list leaves
        // cateId "" and still loads.
        list.firstOrNull()?.isSelect = true
        cateAdapter.setList(list)
        cateId = list.firstOrNull()?.id ?: ""
        refresh()
    }

    override fun success(list: List<IdAndNameEntity>) {
        // Rows chosen earlier, from any category or page, come back checked, for example when the
        // list reloads after switching categories.
        val codes = selected.values.flatten().map { it.code }.toSet()
        list.forEach { it.isSelect = it.code in codes }
        // Page 1 replaces the list, and later pages append.
        if (page > 1) diseaseAdapter.addData(list) else diseaseAdapter.setList(list)
        rootRefresh.finish(list, diseaseAdapter)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = refresh()

    /**
     * Asks for the next page with the same category and search text.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        presenter.diseaseList(page, cateId, binding.etSearch.text.toString().trim())
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        if (rootRefresh.isLoading && page > 1) page--
        errorMsg?.let { show(it) }
    }
}
