/*
 * Pages through drugs filtered by the classId, deptId, disId and keyword extras. Missing extras
 * are sent as empty strings. Tapping a drug opens DoseActivity through addLaunch, and its
 * RESULT_OK is passed back to this screen's caller.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.contract.CommonDrugsContract
import com.xy51.medical.doctor.home.databinding.ActivityAddDrugListBinding
import com.xy51.medical.doctor.home.entity.DrugListEntity
import com.xy51.medical.doctor.home.presenter.AddCommonDrugsPresenter
import com.xy51.medical.doctor.home.view.adapter.AddDrugAdapter

/**
 * The drugs found for the extras classId (category), deptId (department), disId (disease) and keyword (name), page
 * by page. A drug tapped goes to DoseActivity; once it is stored there this screen ends with RESULT_OK.
 */
class AddDrugListActivity : BaseMVPListActivity<AddCommonDrugsPresenter, ActivityAddDrugListBinding>(),
    CommonDrugsContract.AddView {
    private val adapter by lazy { AddDrugAdapter() }
    /**
     * The page last requested. It starts at 1, which obtainData loads first.
     */
    private var page = 1

    /**
     * Only RESULT_OK ends this screen. Otherwise the doctor stays to pick another drug.
     */
    private val addLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The keyword becomes the title. Without one, or with an empty one, the fixed title is
        // used.
        setTitleName(intent.getStringExtra("keyword")?.takeIf { it.isNotEmpty() } ?: "药品列表")
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            addLaunch.launch(intent(DoseActivity::class.java) { putExtra("drugListEntity", adapter.data[position]) })
        }
    }

    override fun obtainData() = load()

    /**
     * The extras are read again on every load, so each page uses the same filters.
     */
    private fun load() = presenter.drugsList(page, extra("classId"), extra("deptId"), extra("disId"), extra("keyword"))

    private fun extra(name: String) = intent.getStringExtra(name) ?: ""

    override fun drugSuccess(list: List<DrugListEntity>) {
        // Pages after the first are appended; page 1 replaces the list.
        if (page > 1) adapter.addData(list) else adapter.setList(list)
        rootRefresh.finish(list, adapter)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        load()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request. A failure rolls it back in onFailed.
        page++
        load()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Only a failed load-more rolls back. For example, page 4 failing returns page to 3, so
        // the next load-more asks for 4 again.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.let { show(it) }
    }
}
