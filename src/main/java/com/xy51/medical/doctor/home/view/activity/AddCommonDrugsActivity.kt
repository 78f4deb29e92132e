/*
 * Shows drug categories on the left and pages the drugs of the selected category on the right. The
 * first category is selected once categories load, and each selection reloads from page 1. Tapping
 * a drug opens DoseActivity, and a keyword search opens AddDrugListActivity. Both are launched
 * through addLaunch, so a RESULT_OK from either ends this screen with RESULT_OK too.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.contract.CommonDrugsContract
import com.xy51.medical.doctor.home.databinding.ActivityAddCommonDrugsBinding
import com.xy51.medical.doctor.home.entity.DrugListEntity
import com.xy51.medical.doctor.home.entity.DrugTypeEntity
import com.xy51.medical.doctor.home.presenter.AddCommonDrugsPresenter
import com.xy51.medical.doctor.home.view.adapter.AddCommonLeftAdapter
import com.xy51.medical.doctor.home.view.adapter.AddDrugAdapter

/**
 * Adding a common drug: the categories on the left, the drugs of the chosen one page by page on the right; a search
 * opens AddDrugListActivity with the keyword. A drug tapped goes to DoseActivity; once it is stored there this
 * screen ends with RESULT_OK.
 */
class AddCommonDrugsActivity : BaseMVPListActivity<AddCommonDrugsPresenter, ActivityAddCommonDrugsBinding>(),
    CommonDrugsContract.AddView {
    private val leftAdapter by lazy { AddCommonLeftAdapter() }
    private val adapter by lazy { AddDrugAdapter() }
    /**
     * Empty until the categories load. The drug list is not requested before then.
     */
    private var classId = ""
    /**
     * The page last requested. Load-more raises it first, and onFailed lowers it again.
     */
    private var page = 1

    /**
     * Any other result leaves this screen open, so the doctor can pick another drug.
     */
    private val addLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("添加常用药品")
        binding.rvLeft.adapter = leftAdapter
        recyclerView.adapter = adapter
        // Single selection: only the tapped row stays checked. The list then reloads from page 1
        // for that category.
        leftAdapter.setOnItemClickListener { _, _, position ->
            leftAdapter.data.forEachIndexed { i, it -> it.isChecked = i == position }
            leftAdapter.notifyDataSetChanged()
            // A category without an id is sent as an empty classId.
            classId = leftAdapter.data[position].id ?: ""
            refresh()
        }
        adapter.setOnItemClickListener { _, _, position ->
            addLaunch.launch(intent(DoseActivity::class.java) { putExtra("drugListEntity", adapter.data[position]) })
        }
        // Returning true for the search action consumes it even when the keyword is empty, so an
        // empty search does nothing. Other actions are passed on.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            val keyword = binding.etSearch.text.toString().trim()
            if (actionId == EditorInfo.IME_ACTION_SEARCH && keyword.isNotEmpty()) {
                addLaunch.launch(intent(AddDrugListActivity::class.java) { putExtra("keyword", keyword) })
            }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    override fun obtainData() = presenter.drugTypes()

    private fun refresh() {
        page = 1
        // The three empty strings are deptId, disId and keyword, the same order
        // AddDrugListActivity fills. Only the category filters this list.
        presenter.drugsList(page, classId, "", "", "")
    }

    /** The first category is chosen to begin with. */
    override fun typeSuccess(list: List<DrugTypeEntity>) {
        // With an empty list nothing is selected, and the return below skips the drug request.
        list.firstOrNull()?.isChecked = true
        leftAdapter.setList(list)
        classId = list.firstOrNull()?.id ?: return
        refresh()
    }

    override fun drugSuccess(list: List<DrugListEntity>) {
        // Pages after the first are appended; page 1 replaces the list.
        if (page > 1) adapter.addData(list) else adapter.setList(list)
        rootRefresh.finish(list, adapter)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = refresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request. If it fails, onFailed lowers it again.
        page++
        presenter.drugsList(page, classId, "", "", "")
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Rolled back only for a failed load-more. For example, a failed page 3 leaves page at 2,
        // so the next load-more asks for 3 again.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.let { show(it) }
    }
}
