/*
 * Pages hospitals through SelectHospitalPresenter.hospitalList. The filters are the province and
 * city codes from the extras and the trimmed search text. A missing area extra sends a null code.
 * page chooses replace or append in success and is rolled back when a load-more fails. The search
 * key calls autoRefresh, so each new query goes through onRefresh and starts again at page 1.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.lannevan.home_export.entity.ProvinceEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.contract.SelectHospitalContract
import com.xy51.medical.doctor.mine.databinding.ActivitySelectHospitalBinding
import com.xy51.medical.doctor.mine.entity.IdAndNameEntity
import com.xy51.medical.doctor.mine.presenter.SelectHospitalPresenter
import com.xy51.medical.doctor.mine.view.adapter.SelectHospitalAdapter

/**
 * 选择医院: the hospitals of the city picked in SelectAreaActivity (extras provinceEntity, cityEntity), or of all
 * cities when opened from its search; the name field narrows them. A tap returns the hospital as "entity".
 */
class SelectHospitalActivity : BaseMVPListActivity<SelectHospitalPresenter, ActivitySelectHospitalBinding>(),
    SelectHospitalContract.View {

    private val adapter by lazy { SelectHospitalAdapter() }
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The title is the chosen city's name, or the default when no city extra was sent.
        setTitleName(city()?.name ?: "选择医院")
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { a, _, position ->
            setResult(Activity.RESULT_OK, intent { putExtra("entity", a.getItem(position) as IdAndNameEntity) })
            finish()
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) rootRefresh.autoRefresh()
            // Only the search action is reported as handled, so other editor actions keep their
            // default behaviour.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    override fun obtainData() {
        load()
    }

    private fun city(): ProvinceEntity? = intent.getParcelableExtra("cityEntity")

    private fun load() {
        // Blank search text becomes null, which sends no name filter.
        val name = binding.etSearch.text.toString().trim().ifEmpty { null }
        presenter.hospitalList(intent.getParcelableExtra<ProvinceEntity>("provinceEntity")?.code, city()?.code, name, page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        load()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        load()
    }

    override fun success(list: List<IdAndNameEntity>) {
        // Page 1 replaces the rows, and later pages are appended.
        if (page == 1) adapter.setList(list) else adapter.addData(list)
        rootRefresh.finish(list, adapter)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A failed load-more gives back the page that onLoadMore added, so the same page is asked
        // for next time.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.let { show(it) }
    }
}
