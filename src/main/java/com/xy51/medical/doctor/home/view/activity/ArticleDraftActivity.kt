/*
 * Lists the doctor's articles with status DRAFT, ten per page. The list reloads from page 1 on
 * every onResume and after each delete. A row's edit button opens the publish screen with the
 * article id, and its delete button deletes the article through the presenter.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.finish
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.lannevan.home_export.path.RoutePath
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.ArticleMineContract
import com.xy51.medical.doctor.home.databinding.ActivityArticleDraftBinding
import com.xy51.medical.doctor.home.entity.ArticleEntity
import com.xy51.medical.doctor.home.presenter.ArticleMinePresenter
import com.xy51.medical.doctor.home.view.adapter.ArticleDraftAdapter

/**
 * 草稿箱: the doctor's articles kept as drafts (status 0); edit one on the publish screen or delete it.
 */
class ArticleDraftActivity : BaseMVPListActivity<ArticleMinePresenter, ActivityArticleDraftBinding>(),
    ArticleMineContract.View {

    private val adapter by lazy { ArticleDraftAdapter() }
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("草稿箱")
        recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.itemIvbEdit, R.id.itemIvbDelete)
        // Only the two ids registered above arrive here. Anything other than edit is taken as
        // delete, and a missing id is sent as an empty string.
        adapter.setOnItemChildClickListener { a, view, position ->
            val item = a.getItem(position) as ArticleEntity
            if (view.id == R.id.itemIvbEdit) {
                ARouter.getInstance().build(RoutePath.Activity.articlePublishPath)
                    .withString("articleId", item.id).navigation()
            } else {
                presenter.deleteArticle(item.id.orEmpty())
            }
        }
    }

    /**
     * Left empty because onResume already loads page 1. Loading here as well would request it
     * twice on first start.
     */
    override fun obtainData() {
    }

    /** Loads again on every return, so an edited or published draft shows its new state. */
    override fun onResume() {
        super.onResume()
        page = 1
        load()
    }

    /**
     * Asks for ten articles per page with status DRAFT.
     */
    private fun load() = presenter.getMineArticle(10, page, DRAFT)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        load()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        load()
    }

    override fun success(list: List<ArticleEntity>) {
        // Pages after the first are appended; page 1 replaces the list.
        rootRefresh.finish(list, adapter)
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }

    /**
     * Reloads from page 1 so the deleted draft disappears.
     */
    override fun deleteSuccess() {
        page = 1
        load()
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Only shows the message; page keeps its value.
        errorMsg?.show()
    }

    companion object {
        /** The status of a draft. */
        const val DRAFT = 0
    }
}
