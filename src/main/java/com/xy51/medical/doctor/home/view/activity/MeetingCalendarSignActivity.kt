/*
 * Lets the doctor pick one day of a meeting and sign for it. detail fills the day list from the
 * meeting's start and end and records which days are already signed. The adapter labels each day
 * through the lambda given here, and a tap on a free day selects it. The sign button sends the
 * selected day, and signSuccess reloads the detail so the new day shows as signed.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import com.xy51.medical.doctor.home.contract.MeetingSignContract
import com.xy51.medical.doctor.home.databinding.ActivityMeetingCalendarSignBinding
import com.xy51.medical.doctor.home.entity.MeetingDetailContentEntity
import com.xy51.medical.doctor.home.presenter.MeetingSignPresenter
import com.xy51.medical.doctor.home.view.adapter.MeetingDayAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 会议报名: the days of the meeting of the extra id, those the doctor signed for marked; sign for a day not past.
 */
class MeetingCalendarSignActivity : BaseMVPActivity<MeetingSignPresenter, ActivityMeetingCalendarSignBinding>(),
    MeetingSignContract.View {

    private var id = ""
    private var signDays = listOf<String>()
    /**
     * Today as yyyy-MM-dd, fixed when the activity is created. Days are compared with it as
     * strings, so "day < today" means earlier only if days use this same zero-padded form.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    private val adapter = MeetingDayAdapter { day ->
        when {
            day in signDays -> "已报名"
            day < today -> "已过期"
            else -> ""
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getStringExtra("id").orEmpty()
        setTitleName("会议报名")
        binding.rvDay.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val day = adapter.getItem(position)
            // Signed or past days can't be chosen; such a tap leaves the selection as it was.
            if (day in signDays || day < today) return@setOnItemClickListener
            adapter.selected = day
            adapter.notifyDataSetChanged()
        }
        binding.btnSign.setOnClickListener {
            if (adapter.selected.isEmpty()) show("请选择报名日期") else presenter.sign(id, adapter.selected)
        }
    }

    override fun obtainData() {
        presenter.detail(id)
    }

    override fun detail(entity: MeetingDetailContentEntity) {
        binding.tvName.text = entity.name
        signDays = entity.signDays.orEmpty()
        // A reload clears the selection, so after signing the button needs a new choice.
        adapter.selected = ""
        adapter.setList(adapter.days(entity.startTime.orEmpty(), entity.endTime.orEmpty()))
    }

    override fun signSuccess(date: String?) {
        show("报名成功")
        presenter.detail(id)
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.show()
    }
}
