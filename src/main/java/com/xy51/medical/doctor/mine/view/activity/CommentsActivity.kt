/*
 * Pages the doctor's reviews from CommentsPresenter into CommentsAdapter and answers them from a
 * dialog. The field page is shared by refresh, load-more, the list callback and failure handling.
 * A pull sets page to 1 and the list callback replaces the rows. A load-more raises page first,
 * and the callback then appends. A sent reply and its success callback restart the list from page
 * 1, and the total count arrives through the other success overload.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.draneria.base.utils.finish
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xy51.medical.doctor.mine.contract.CommentsContract
import com.xy51.medical.doctor.mine.databinding.ActivityCommentsBinding
import com.xy51.medical.doctor.mine.entity.EvaluationListEntity
import com.xy51.medical.doctor.mine.presenter.CommentsPresenter
import com.xy51.medical.doctor.mine.view.adapter.CommentsAdapter

/**
 * 我的评价: how many reviews the doctor has, the reviews page by page, and a reply to one not yet answered.
 */
class CommentsActivity : BaseMVPActivity<CommentsPresenter, ActivityCommentsBinding>(), CommentsContract.View,
    OnRefreshLoadMoreListener {

    private val adapter by lazy { CommentsAdapter() }
    /**
     * The 1-based page last requested. It must be set before each commentList call, because
     * success(list) reads it to choose between replacing and appending.
     */
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("我的评价")
        binding.rootRefresh.setOnRefreshLoadMoreListener(this)
        binding.rootRecycler.adapter = adapter
        // A click on a child view of a row opens the reply dialog for that row's entity.
        adapter.setOnItemChildClickListener { _, _, position -> reply(adapter.getItem(position)) }
    }

    override fun obtainData() {
        presenter.commentList(page)
    }

    private fun reply(item: EvaluationListEntity) {
        val input = EditText(this).apply {
            hint = "请输入回复内容"
            val pad = ScreenUtils.dp2px(20f)
            setPadding(pad, pad / 2, pad, pad / 2)
        }
        // noAutoDismiss keeps the dialog open when the text is empty, so the doctor can type and
        // send again. Only the send path after addReply and 取消 close it.
        MaterialDialog(this).title(text = "回复${item.patientName.orEmpty()}").customView(view = input)
            .noAutoDismiss()
            .positiveButton(text = "发送") { dialog ->
                val text = input.text.toString().trim()
                // Blank or all-space input shows a toast, and nothing is sent.
                if (text.isEmpty()) return@positiveButton show("请输入回复内容")
                // A null id is sent as an empty string.
                presenter.addReply(item.id.orEmpty(), text)
                dialog.dismiss()
            }
            .negativeButton(text = "取消") { it.dismiss() }
            .show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        presenter.commentList(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        presenter.commentList(page)
    }

    override fun success(count: Int) {
        binding.tvCount.text = "共${count}条评价"
    }

    override fun success(list: List<EvaluationListEntity>) {
        // Only page 1 replaces the rows. For example, a result for page 3 is appended after the
        // rows of pages 1 and 2.
        if (page == 1) adapter.setList(list) else adapter.addData(list)
        binding.rootRefresh.finish(list, adapter)
    }

    override fun addSuccess() {
        show("回复成功")
        // The list is read again from the top, so the page-1 branch of success(list) replaces all
        // rows.
        page = 1
        presenter.commentList(page)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // isLoading is true only during a load-more, and then the page raised in onLoadMore is
        // given back. For example, if page 3 fails, page drops to 2, and the next load-more asks
        // for 3 again.
        if (binding.rootRefresh.isLoading && page > 1) page--
        binding.rootRefresh.finishRefresh()
        // Both indicators are stopped because the failure may come from either a refresh or a
        // load-more.
        binding.rootRefresh.finishLoadMore()
        errorMsg?.let { show(it) }
    }
}
