/*
 * Shows a meeting's days and the talks of the chosen day. obtainData hands the start and end to
 * the presenter. The presenter answers through currentTime with a day to select and through
 * defaultTime with the range to list. choose is the single path for showing a day: it marks the
 * day in the list and asks for that day's records, which arrive in meetingRecord.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.MeetingDetailContract
import com.xy51.medical.doctor.home.databinding.ActivityMeetingDetailBinding
import com.xy51.medical.doctor.home.entity.MeetingRecordEntity
import com.xy51.medical.doctor.home.presenter.MeetingDetailPresenter
import com.xy51.medical.doctor.home.view.adapter.MeetingDayAdapter

/**
 * A meeting's programme by day (extras startTime, endTime, id, status): its days, today's (or the nearest) first;
 * 会议介绍 opens the meeting's introduction.
 */
class MeetingDetailActivity : BaseMVPActivity<MeetingDetailPresenter, ActivityMeetingDetailBinding>(),
    MeetingDetailContract.View {

    private var id = ""
    private val dayAdapter = MeetingDayAdapter()
    private val recordAdapter = object : BaseQuickAdapter<MeetingRecordEntity, BaseViewHolder>(R.layout.adapter_meeting_record) {
        override fun convert(holder: BaseViewHolder, item: MeetingRecordEntity) {
            holder.setText(R.id.itemTvTime, item.time)
                .setText(R.id.itemTvTitle, item.title)
                .setText(R.id.itemTvName, "主讲：${item.speaker.orEmpty()}")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getStringExtra("id").orEmpty()
        setTitleName("会议日程")
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.text = "会议介绍"
        tvBarRight.setOnClickListener {
            ARouter.getInstance().build("/home/meetingDetailContentActivity").withString("id", id).navigation()
        }
        // Status 0, 1 or 2 picks the text, and a missing extra reads as 0. Any other value gets
        // empty text through getOrElse.
        binding.tvStatus.text = listOf("会议未开始", "会议进行中", "会议已结束").getOrElse(intent.getIntExtra("status", 0)) { "" }
        binding.rvDay.adapter = dayAdapter
        binding.rvRecord.adapter = recordAdapter
        dayAdapter.setOnItemClickListener { _, _, position -> choose(dayAdapter.getItem(position)) }
    }

    override fun obtainData() {
        presenter.currentTime(intent.getStringExtra("startTime").orEmpty(), intent.getStringExtra("endTime").orEmpty())
    }

    override fun currentTime(date: String) {
        // Only records the day; the list and the records follow when defaultTime calls choose.
        dayAdapter.selected = date
    }

    override fun defaultTime(startTime: String, endTime: String) {
        dayAdapter.setList(dayAdapter.days(startTime, endTime))
        // choose takes selected as it stands, so which day opens first depends on currentTime
        // having run before this.
        choose(dayAdapter.selected)
    }

    private fun choose(day: String) {
        dayAdapter.selected = day
        dayAdapter.notifyDataSetChanged()
        // Each tap sends a new request, and the records replace the list when they arrive.
        presenter.meetingRecord(day, id)
    }

    override fun meetingRecord(list: MutableList<MeetingRecordEntity>) {
        recordAdapter.setList(list)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
