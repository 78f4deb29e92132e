/*
 * Pages through the doctor's common drugs in a list with pull-to-refresh and load-more. page holds
 * the page last asked for, and success replaces the rows for page 1 and appends them for any later
 * page. Edits and additions go through one launcher whose RESULT_OK reloads from page 1, and a
 * finished delete reloads the same way. onFailed undoes a load-more's page step, so the next pull
 * asks for the same page again.
 */
package com.xy51.medical.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.CommonDrugsContract
import com.xy51.medical.doctor.home.databinding.ActivityCommonDrugsBinding
import com.xy51.medical.doctor.home.entity.CommonDrugEntity
import com.xy51.medical.doctor.home.presenter.CommonDrugsPresenter
import com.xy51.medical.doctor.home.view.adapter.CommonDrugsAdapter

/**
 * 常开药品: the drugs the doctor often prescribes with the usage he set, page by page. A row's usage is changed in
 * DoseCommonActivity, a row is deleted after a confirmation, and a drug is added through AddCommonDrugsActivity;
 * the list loads again when either comes back done.
 */
class CommonDrugsActivity : BaseMVPListActivity<CommonDrugsPresenter, ActivityCommonDrugsBinding>(), CommonDrugsContract.View {
    private val adapter by lazy { CommonDrugsAdapter() }
    /**
     * 1-based; every reload sets it back to 1.
     */
    private var page = 1

    private val editLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("常开药品")
        recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.itemBtnEditDosage, R.id.itemBtnDelete)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            if (view.id == R.id.itemBtnEditDosage) {
                // The row itself travels as the "entity" extra that DoseCommonActivity reads.
                editLaunch.launch(intent(DoseCommonActivity::class.java) { putExtra("entity", item) })
            } else {
                // The name shown falls back from skuName to name; a null id is sent to deleteDrug
                // as an empty string.
                MaterialDialog(this).title(text = "删除")
                    .message(text = "确认将${item.skuName ?: item.name}移出常开药品？")
                    .positiveButton(text = "确认") { presenter.deleteDrug(item.id ?: "") }
                    .negativeButton(text = "取消")
                    .show()
            }
        }
        binding.btnAdd.setOnClickListener { editLaunch.launch(intent(AddCommonDrugsActivity::class.java)) }
    }

    override fun obtainData() = refresh()

    private fun refresh() {
        page = 1
        presenter.drugsCommonList(page)
    }

    override fun success(list: List<CommonDrugEntity>) {
        if (page > 1) adapter.addData(list) else adapter.setList(list)
        rootRefresh.finish(list, adapter)
    }

    override fun deleteSuccess() {
        show("删除成功")
        refresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = refresh()

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the call, so success sees page > 1 and appends.
        page++
        presenter.drugsCommonList(page)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Example: a failed load-more of page 3 sets page back to 2, while a failed refresh keeps
        // page 1.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.let { show(it) }
    }
}
