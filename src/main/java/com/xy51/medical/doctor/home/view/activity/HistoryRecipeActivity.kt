/*
 * Lists one patient's past prescriptions page by page and returns the tapped one to the caller.
 * obtainData sends the patient and kind from the extras, with the current page, to
 * presenter.historyList. The reply comes back through success or onFailed. success turns each
 * prescription into an IdAndNameEntity row whose name holds the date, the diagnosis and a line of
 * drugs. onRefresh and onLoadMore only move page before calling obtainData, and onFailed moves it
 * back after a failed load-more.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.contract.HistoryRecipeContract
import com.xy51.medical.doctor.home.databinding.ActivityHistoryRecipeBinding
import com.xy51.medical.doctor.home.entity.HistoryRecipeEntity
import com.xy51.medical.doctor.home.entity.IdAndNameEntity
import com.xy51.medical.doctor.home.patient.view.activity.adapter.HistoryAdapter
import com.xy51.medical.doctor.home.presenter.HistoryRecipePresenter

/**
 * 历史处方: the patient's past prescriptions of one kind, page by page. Extras "userId" (the patient) and "type"
 * (0 western, 1 herbal). Each row shows the date, diagnosis and drugs; the one tapped comes back as "recipeId" (and
 * as the one-element "recipeIdList").
 */
class HistoryRecipeActivity : BaseMVPListActivity<HistoryRecipePresenter, ActivityHistoryRecipeBinding>(),
    HistoryRecipeContract.View {
    private val adapter by lazy { HistoryAdapter() }
    /**
     * The page requested last. onRefresh resets it to 1, onLoadMore raises it, and onFailed lowers
     * it again when a load-more fails.
     */
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("历史处方")
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val id = adapter.data[position].id ?: return@setOnItemClickListener
            setResult(Activity.RESULT_OK, intent {
                putExtra("recipeId", id)
                putExtra("recipeIdList", arrayOf(id))
            })
            finish()
        }
    }

    override fun obtainData() {
        presenter.historyList(intent.getStringExtra("userId") ?: "", intent.getIntExtra("type", 0), page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        obtainData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        obtainData()
    }

    override fun success(list: List<HistoryRecipeEntity>) {
        // For example, createTime "T", diagnosis "D" and drug text "A*2盒" give "T  D\nA*2盒"; a
        // null date or diagnosis becomes empty text.
        val rows = list.map { IdAndNameEntity(id = it.id, name = "${it.createTime.orEmpty()}  ${it.diagnosis.orEmpty()}\n${drugs(it)}") }
        rootRefresh.finish(rows, adapter)
        // Page 1 replaces what is shown, so a refresh drops the old rows; any later page is
        // appended.
        if (page > 1) adapter.addData(rows) else adapter.setList(rows)
    }

    /** The western drugs with their amounts, or the herbs with theirs. */
    private fun drugs(recipe: HistoryRecipeEntity): String =
        recipe.child?.joinToString("、") { "${it.name ?: it.skuName}*${it.total ?: ""}${it.totalUnit.orEmpty()}" }
            ?: recipe.herbalChild?.herbalChildList?.joinToString("、") { "${it.name}${it.num ?: ""}${it.uiSdunit ?: it.pkUnit.orEmpty()}" }
            ?: ""

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Only a failed load-more steps page back, so the next pull asks for the same page again;
        // after a failed refresh, page stays at 1.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.show()
    }
}
