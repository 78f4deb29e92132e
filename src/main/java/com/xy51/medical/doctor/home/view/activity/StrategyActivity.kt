/*
 * Lists the popular-science articles in a two-column staggered grid with refresh and load more.
 * One page counter drives every request: obtainData loads the current page (1 at start), refresh
 * resets it to 1, load more raises it, and success() replaces the list on page 1 or appends to it
 * after that. A tap opens the article in WebActivity with its id passed as artId.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.draneria.base.activity.WebActivity
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.contract.StrategyContract
import com.xy51.medical.doctor.home.databinding.ActivityStrategyBinding
import com.xy51.medical.doctor.home.entity.StrategyEntity
import com.xy51.medical.doctor.home.presenter.StrategyPresenter
import com.xy51.medical.doctor.home.view.adapter.StrategyAdapter

/**
 * 科普: the published articles, newest first, in two columns; a tile opens the article.
 */
class StrategyActivity : BaseMVPListActivity<StrategyPresenter, ActivityStrategyBinding>(), StrategyContract.View {

    private val adapter by lazy { StrategyAdapter() }
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("科普")
        // Two vertical columns whose tiles may differ in height.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { a, _, position ->
            val item = a.getItem(position) as StrategyEntity
            startActivity(intent(WebActivity::class.java) {
                putExtras(WebActivity.params(16, mutableMapOf("artId" to item.id.orEmpty())))
            })
        }
    }

    override fun obtainData() {
        presenter.pageListIntro(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        presenter.pageListIntro(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        presenter.pageListIntro(page)
    }

    override fun success(list: List<StrategyEntity>) {
        rootRefresh.finish(list, adapter)
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A failed load more gives back its page so the next pull up retries it; a failed refresh
        // leaves the counter at 1.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.show()
    }
}
