/*
 * Shows a paged, refreshable list of messages and sends a tapped message to the screen that
 * matches its moduleType. Refresh and load-more set page and ask the presenter for that page. The
 * presenter answers through success, which replaces the adapter data on page 1 and appends it on
 * later pages. Each tap also reports the item's id to the presenter through isStatus.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.contract.MessageContract
import com.xy51.medical.doctor.mine.databinding.ActivityMessageBinding
import com.xy51.medical.doctor.mine.entity.CheckActiveStatusEntity
import com.xy51.medical.doctor.mine.entity.MessageEntity
import com.xy51.medical.doctor.mine.presenter.MessagePresenter
import com.xy51.medical.doctor.mine.view.adapter.MessageAdapter
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show

class MessageActivity :
    BaseMVPListActivity<MessagePresenter, ActivityMessageBinding>(), MessageContract.View {

    private val adapter: MessageAdapter by lazy { MessageAdapter() }
    /**
     * A 1-based page number shared by the refresh callbacks, loadData and success.
     */
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("消息")
        initAdapter()
    }

    override fun initListLayout(): View = binding.root

    /**
     * Left empty because the first load comes from onResume.
     */
    override fun obtainData() {
    }

    private fun loadData() {
        presenter.messageList(page)
    }

    private fun initAdapter() {
        recyclerView.adapter = this.adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MessageEntity
            when (item.moduleType) {
                2 -> {
                    ARouter.getInstance().build("/home/consultationActivity").navigation()
                }
                3 -> {
                    ARouter.getInstance().build("/home/recipeCardInfoActivity")
                        .withString("id", item.parentId).navigation()
                }
                4 -> {
                    // Type 4 needs a parentId, and the survey does not open here: it opens later,
                    // from checkActiveStatusSuccess.
                    item.parentId?.let {
                        presenter.checkActiveStatus(it, item)
                    }
                }
                else -> {
                    startActivity(
                        intent(
                            this@MessageActivity,
                            MessageDetailActivity::class.java
                        ) {
                            putExtra("entity", item)
                        }
                    )
                }
            }
            // Runs after every branch, even before a type-4 survey check has answered; a null id
            // is sent as an empty string.
            presenter.isStatus(item.id ?: "")
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<MessageEntity>) {
        rootRefresh.finish(list, adapter)
        // For example, after one load-more the page is 2, so the new rows follow the existing
        // ones; on page 1 the list is replaced instead.
        if (page > 1)
            adapter.addData(list)
        else
            adapter.setList(list)
    }

    override fun statusSuccess() {
    }

    override fun checkActiveStatusSuccess(
        entity: CheckActiveStatusEntity,
        id: String,
        item: MessageEntity
    ) {
        // The survey opens only when activeStatus is 0 and isFinished is false; any other
        // combination shows a toast saying the survey has ended.
        if (entity.activeStatus == 0 && !entity.isFinished) {
            ARouter.getInstance().build("/home/surveyActivity")
                .withString("id", id).navigation()
        } else {
            show("问卷已结束")
        }
    }

    override fun onResume() {
        super.onResume()
        // Every time the screen comes back it restarts at page 1, so success replaces the list
        // rather than appending to it.
        page = 1
        loadData()
    }

}
