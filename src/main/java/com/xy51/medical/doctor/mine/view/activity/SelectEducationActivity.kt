/*
 * Shows the "education" dictionary entries in a pull-to-refresh list and returns the tapped
 * DictionaryEntity under the "entity" extra with RESULT_OK. loadData runs once from initView and
 * again on each pull-to-refresh. Only the list form of the dictionaryData success callback feeds
 * success, which sets the adapter contents.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.contract.SelectPositionContract
import com.xy51.medical.doctor.mine.databinding.ActivitySelectPositionBinding
import com.xy51.medical.doctor.mine.presenter.SelectPositionPresenter
import com.xy51.medical.doctor.mine.view.adapter.SelectPositionAdapter
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.http.BaseResponse
import com.draneria.base.http.dictionaryData
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import io.reactivex.rxjava3.disposables.Disposable

class SelectEducationActivity :
    BaseMVPListActivity<SelectPositionPresenter, ActivitySelectPositionBinding>(),
    SelectPositionContract.View {

    private val adapter by lazy { SelectPositionAdapter() }

    private var page = 1
    private var pageSize = 20

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("选择学历")
        initAdapter()
        // The first load runs after the adapter is attached, so the results have a list to fill.
        loadData()
    }

    private fun initAdapter() {
        // Load-more is turned off because the dictionary arrives in one response, which is why
        // onLoadMore is empty.
        rootRefresh.setEnableLoadMore(false)
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            setResult(Activity.RESULT_OK, intent {
                putExtra("entity", adapter.getItem(position) as DictionaryEntity)
            })
            finish()
        }
    }

    override fun initListLayout(): View = binding.root

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    private fun loadData(){
        dictionaryData("education", object : BaseResponse<DictionaryEntity>(DictionaryEntity::class.java){
            override fun onStartNetwork(d: Disposable) {
            }

            override fun onSuccess(result: DictionaryEntity) {
            }

            // This list callback is the one that updates the screen; the single-entity callback
            // above does nothing.
            override fun onSuccess(result: List<DictionaryEntity>) {
                success(result)
            }

            override fun onFailure(e: String) {
                // On failure only the refresh indicator stops, and the previously shown entries
                // stay in place.
                rootRefresh.finishRefresh()
            }

            override fun onFinishNetwork() {
            }
        })
    }

    override fun success(list: List<DictionaryEntity>) {
        rootRefresh.finish(list, adapter)

        // setList replaces the whole list on each load, so a refresh never appends duplicates.
        adapter.setList(list)
    }
}
