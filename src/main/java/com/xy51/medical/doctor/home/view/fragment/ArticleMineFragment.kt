/*
 * Shows the user's own articles for the isReview value held in the fragment arguments, fetched
 * from the presenter in pages of 10. Pull-to-refresh resets page to 1 and load-more advances it,
 * and success either replaces or appends the rows depending on that page. The delete button asks
 * the presenter to delete, and deleteSuccess reloads from the first page. Tapping a row opens
 * WebActivity with the article id as a query value.
 */
package com.xy51.medical.doctor.home.view.fragment

import android.os.Bundle
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.ArticleMineContract
import com.xy51.medical.doctor.home.databinding.FragmentArticleMineBinding
import com.xy51.medical.doctor.home.entity.ArticleEntity
import com.xy51.medical.doctor.home.presenter.ArticleMinePresenter
import com.xy51.medical.doctor.home.view.adapter.ArticleMineAdapter
import com.draneria.base.activity.WebActivity
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListFragment

class ArticleMineFragment() :
    BaseMVPListFragment<ArticleMinePresenter, FragmentArticleMineBinding>(), ArticleMineContract.View {
    /**
     * Keeping isReview in the arguments Bundle lets it survive recreation, because the system
     * rebuilds the fragment through the no-argument constructor.
     */
    constructor(isReview: Int) : this() { arguments = Bundle().apply { putInt("isReview", isReview) } }
    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was built
     * without arguments.
     */
    private val isReview get() = requireArguments().getInt("isReview")
    private val limit = 10
    /**
     * Must start at 1, because success treats page 1 as a replace and any higher page as an
     * append.
     */
    private var page = 1
    private val adapter: ArticleMineAdapter by lazy {
        ArticleMineAdapter()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    override fun obtainData() {

        loadData()
    }

    private fun loadData() {

        presenter.getMineArticle(limit,page,isReview)
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(R.id.itemIvbDelete)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.itemIvbDelete) {
                val dataEntity = adapter.getItem(position) as ArticleEntity
                // A null id is sent as an empty string rather than skipping the call.
                presenter.deleteArticle(dataEntity.id.orEmpty())
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val dataEntity = adapter.getItem(position) as ArticleEntity
            val query = mutableMapOf<String, Any>()
            // The article id goes into the query map that WebActivity.params receives; a null id
            // becomes an empty string.
            query["artId"] = dataEntity.id.orEmpty()
            startActivity(
                activity.intent(WebActivity::class.java) {
                    putExtras(
                        WebActivity.params(
                            16,
                            query
                        )
                    )
                }
            )
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances before the request, so success sees the new value, e.g. 2 after the
        // first load-more, and appends.
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<ArticleEntity>) {
        rootRefresh.finish(list, adapter)
        // For example, after two load-mores page is 3 and the rows are appended; after a refresh
        // page is 1 and the list is replaced.
        if (page > 1) {
            adapter.addData(list)
        } else adapter.setList(list)
    }

    override fun deleteSuccess() {
        // Reloading from page 1 replaces the whole list, so the deleted row disappears and paging
        // starts over.
        page = 1
        loadData()
    }
}
