/*
 * Pages through the solicitations with pull to refresh and load more. One page counter is shared
 * by every call: refresh and onResume reset it to 1, load more raises it, and success() uses it to
 * replace the list on page 1 or append on later pages. A failed load more lowers it again, so the
 * next attempt asks for the same page.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.finish
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.contract.SolicitationContract
import com.xy51.medical.doctor.home.databinding.ActivitySolicitationListBinding
import com.xy51.medical.doctor.home.entity.SolicitationEntity
import com.xy51.medical.doctor.home.presenter.SolicitationPresenter
import com.xy51.medical.doctor.home.view.adapter.SolicitationAdapter

/**
 * 意见征集: the solicitations (not started, open, expired, joined); a row opens its detail.
 */
class SolicitationListActivity : BaseMVPListActivity<SolicitationPresenter, ActivitySolicitationListBinding>(),
    SolicitationContract.View {

    private val adapter by lazy { SolicitationAdapter() }
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("意见征集")
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { a, _, position ->
            val item = a.getItem(position) as SolicitationEntity
            ARouter.getInstance().build("/home/solicitationDetailActivity").withString("id", item.id).navigation()
        }
    }

    /**
     * Empty because onResume already loads the first page, and onResume also runs when the screen
     * first appears.
     */
    override fun obtainData() {
    }

    /** Loads again on every return, so a solicitation just joined shows it. */
    override fun onResume() {
        super.onResume()
        page = 1
        presenter.list(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        presenter.list(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        presenter.list(page)
    }

    override fun success(list: List<SolicitationEntity>) {
        rootRefresh.finish(list, adapter)
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Only a failed load more is undone: if loading page 3 fails the counter goes back to 2,
        // and the next pull up asks for page 3 again.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.show()
    }
}
