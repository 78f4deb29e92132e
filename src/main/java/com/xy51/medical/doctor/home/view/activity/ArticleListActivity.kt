/*
 * Pages through the article list from the presenter's recommend call. A row opens the article in
 * WebActivity. The bar's right button leads to the doctor's own articles, and the publish button
 * leads to the publish screen, both through ARouter paths.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.activity.WebActivity
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.lannevan.home_export.path.RoutePath
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.contract.ArticleContract
import com.xy51.medical.doctor.home.databinding.ActivityArticleListBinding
import com.xy51.medical.doctor.home.entity.RecommendEntity
import com.xy51.medical.doctor.home.presenter.ArticlePresenter
import com.xy51.medical.doctor.home.view.adapter.ArticleListAdapter

/**
 * 文章中心: the published articles, most read first; a row opens the article. 我的文章 and 发布文章 lead on.
 */
class ArticleListActivity : BaseMVPListActivity<ArticlePresenter, ActivityArticleListBinding>(), ArticleContract.View {

    private val adapter by lazy { ArticleListAdapter() }
    /**
     * The page last requested. Load-more raises it before asking, and onFailed lowers it after a
     * failed load-more.
     */
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("文章中心")
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = "我的文章"
        tvBarRight.setOnClickListener { ARouter.getInstance().build(RoutePath.Activity.articleMinePath).navigation() }
        binding.btnPublish.setOnClickListener { ARouter.getInstance().build(RoutePath.Activity.articlePublishPath).navigation() }
        recyclerView.adapter = adapter
        // The row opens WebActivity through its params helper, with 16 and the artId map. A
        // missing id is sent as an empty string.
        adapter.setOnItemClickListener { a, _, position ->
            val item = a.getItem(position) as RecommendEntity
            startActivity(intent(WebActivity::class.java) {
                putExtras(WebActivity.params(16, mutableMapOf("artId" to item.id.orEmpty())))
            })
        }
    }

    override fun obtainData() {
        // The first load asks for page 1.
        presenter.recommend(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        presenter.recommend(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request. A failure rolls it back in onFailed.
        page++
        presenter.recommend(page)
    }

    override fun recommend(list: List<RecommendEntity>) {
        rootRefresh.finish(list, adapter)
        // Pages after the first are appended; page 1 replaces the list.
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // For example, page 2 failing returns page to 1, so the next load-more asks for 2 again.
        // Refresh failures leave it at 1.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.show()
    }
}
