package com.xy51.medical.doctor.mine.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.draneria.base.utils.getEmptyView
import com.draneria.mvp.BaseMVPListFragment
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.contract.QuickListContract
import com.xy51.medical.doctor.mine.databinding.FragmentQuickEditListBinding
import com.xy51.medical.doctor.mine.entity.QuickListEntity
import com.xy51.medical.doctor.mine.presenter.QuickListEditPresenter
import com.xy51.medical.doctor.mine.view.adapter.QuickListAdapter

/**
 * The phrases of the category cid, one tab of QuickActivity. With selectType 2 a tapped phrase goes back to the
 * caller as the result's "content".
 */
class QuickListFragment() :
    BaseMVPListFragment<QuickListEditPresenter, FragmentQuickEditListBinding>(), QuickListContract.View {
    constructor(cid: String, selectType: Int) : this() {
        arguments = Bundle().apply { putString("cid", cid); putInt("selectType", selectType) }
    }
    private val cid get() = requireArguments().getString("cid")!!
    private val selectType get() = requireArguments().getInt("selectType")

    private val adapter by lazy { QuickListAdapter(selectType) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        rootRefresh.setEnableLoadMore(false)
        adapter.setEmptyView(getEmptyView(activity, recyclerView))
        adapter.onClickItem = object : QuickListAdapter.OnClickItem {
            override fun onClick(content: String) {
                if (selectType != 2) return
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("content", content))
                activity.finish()
            }
        }
        recyclerView.adapter = adapter
    }

    override fun obtainData() {
        presenter.quickList(cid)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.quickList(cid)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun listSuccess(list: MutableList<QuickListEntity>) {
        adapter.setList(list)
        rootRefresh.finishRefresh()
    }

    override fun editSuccess() {
    }

    override fun deleteSuccess() {
    }

    override fun handleSortSuccess() {
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        rootRefresh.finishRefresh()
        errorMsg?.let { show(it) }
    }
}
