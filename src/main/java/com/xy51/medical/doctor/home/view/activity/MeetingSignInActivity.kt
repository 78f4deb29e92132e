/*
 * Lists meetings page by page, lets the doctor sign in for a running one, and opens a meeting's
 * programme on a row tap. Paging follows the other list screens: page is reset or raised before
 * presenter.meetingList. meetingList replaces the rows on page 1 and appends them on later pages.
 * onFailed steps page back after a failed load-more. The row button asks presenter.isSign only for
 * status 1, and the answers arrive as signed or signSuccess.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draneria.base.utils.finish
import com.draneria.mvp.BaseMVPListActivity
import com.draneria.utils.show
import com.lannevan.home_export.path.RoutePath
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.MeetingSignContract
import com.xy51.medical.doctor.home.databinding.ActivityMeetingSignInBinding
import com.xy51.medical.doctor.home.entity.MeetingDetailContentEntity
import com.xy51.medical.doctor.home.presenter.MeetingSignPresenter

/**
 * 会议签到: the meetings; one that is on can be signed in for today (once); a row opens its programme.
 */
class MeetingSignInActivity : BaseMVPListActivity<MeetingSignPresenter, ActivityMeetingSignInBinding>(),
    MeetingSignContract.View {

    private var page = 1
    private val adapter = object : BaseQuickAdapter<MeetingDetailContentEntity, BaseViewHolder>(R.layout.adapter_meeting) {
        override fun convert(holder: BaseViewHolder, item: MeetingDetailContentEntity) {
            holder.setText(R.id.itemTvTitle, item.name)
                .setText(R.id.itemTvTime, "${item.startTime}至${item.endTime}")
                .setText(R.id.itemTvContent, item.address)
                .setText(R.id.itemBtn, STATUS[item.status ?: 2])
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName("会议签到")
        recyclerView.adapter = adapter
        // Registers the button so that taps on it reach the child click listener below.
        adapter.addChildClickViewIds(R.id.itemBtn)
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Only a running meeting (status 1) goes to the presenter. For other statuses the
            // button's own text is shown as a message, so status 2 shows 已结束.
            if (item.status == 1) presenter.isSign(item.id.orEmpty()) else show(STATUS[item.status ?: 2])
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            ARouter.getInstance().build(RoutePath.Activity.meetingDetailPath)
                .withString("startTime", item.startTime)
                .withString("endTime", item.endTime)
                .withString("id", item.id)
                .withInt("status", item.status ?: 0)
                .navigation()
        }
    }

    override fun obtainData() {
        presenter.meetingList(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        presenter.meetingList(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        presenter.meetingList(page)
    }

    override fun meetingList(list: List<MeetingDetailContentEntity>) {
        rootRefresh.finish(list, adapter)
        if (page > 1) adapter.addData(list) else adapter.setList(list)
    }

    override fun signed() {
        show("您今天已签到")
    }

    override fun signSuccess(date: String?) {
        show("签到成功")
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // Steps back from a failed load-more so the same page is asked for again.
        if (rootRefresh.isLoading && page > 1) page--
        rootRefresh.finishRefresh()
        rootRefresh.finishLoadMore()
        errorMsg?.show()
    }

    companion object {
        /** The sign-in button by the meeting's status (0 not started, 1 on, 2 over). */
        private val STATUS = listOf("未开始", "签到", "已结束")
    }
}
