/*
 * Shows one week's schedule at a time, with buttons that step the week backwards or forwards. Each
 * step changes a week offset counted from the current week. The offset goes to the presenter,
 * which fetches that week's data, and is also used to compute the Monday–Sunday range shown in the
 * header. When the presenter calls success, the activity turns the result into one row per day
 * that has entries and hands the rows to the adapter.
 */
package com.xy51.medical.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.R
import com.xy51.medical.doctor.mine.contract.SchedulingHistoryContract
import com.xy51.medical.doctor.mine.databinding.ActivitySchedulingHistoryBinding
import com.xy51.medical.doctor.mine.entity.AdapterSchedulingData
import com.xy51.medical.doctor.mine.entity.SchedulingWeekEntity
import com.xy51.medical.doctor.mine.presenter.SchedulingHistoryPresenter
import com.xy51.medical.doctor.mine.view.adapter.SchedulingWeekAdapter
import com.draneria.mvp.BaseMVPListActivity
import me.jessyan.autosize.AutoSize
import java.util.Calendar
import java.util.Locale

class SchedulingHistoryActivity :
    BaseMVPListActivity<SchedulingHistoryPresenter, ActivitySchedulingHistoryBinding>(),
    SchedulingHistoryContract.View {
    /**
     * Week offset from the current week: 0 is this week, -1 last week, 1 next week. It only
     * changes by one per button tap.
     */
    private var week = 0
    private val adapter: SchedulingWeekAdapter by lazy {
        SchedulingWeekAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleName(getString(R.string.mine_scheduling_record))
    }

    /**
     * Loads the current week once, then each button shifts the offset and reloads. Pull-to-refresh
     * and load-more are turned off, so onRefresh and onLoadMore are never triggered and stay
     * empty.
     */
    override fun obtainData() {
        loadData()
        binding.tvLast.setOnClickListener {
            --week
            loadData()
        }
        binding.tvNext.setOnClickListener {
            ++week
            loadData()
        }

        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty_view)

        rootRefresh.setEnableRefresh(false)
        rootRefresh.setEnableLoadMore(false)

    }

    /**
     * Moves today by 7*week days, then sets DAY_OF_WEEK to Monday and then to Sunday. Because the
     * week starts on Monday, both dates fall in the week that contains the shifted day. Example:
     * today is Wednesday the 10th and week = -1, so the shifted day is Wednesday the 3rd, giving
     * Monday the 1st and Sunday the 7th.
     */
    private fun getWeekDate() {
        val instance = Calendar.getInstance(Locale.CHINA)
        instance.firstDayOfWeek = Calendar.MONDAY
        instance.timeInMillis = System.currentTimeMillis()
        instance.add(Calendar.DATE, 7 * week)
        instance.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val startDate = TimeUtils.date2String(instance.time, "yyyy-MM-dd")
        instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val endDate = TimeUtils.date2String(instance.time, "yyyy-MM-dd")
        binding.tvTime.text = String.format(getString(R.string.mine_start_end_time), startDate,endDate)
    }

    /**
     * The header range updates at once, while the list updates later when the presenter calls
     * success.
     */
    private fun loadData() {
        presenter.schedulingHistory(week)
        getWeekDate()
    }

    override fun initListLayout(): View {
        return binding.root
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    /**
     * Adds rows in Monday-to-Sunday order and only for days whose data is non-null and non-empty.
     * A week with no entries gives an empty list, so the adapter shows its empty view.
     */
    override fun success(entity: SchedulingWeekEntity) {
        val list = ArrayList<AdapterSchedulingData>()
        entity.monDate?.takeIf { it.isNotEmpty() }?.let {
            list.add(AdapterSchedulingData("周一", it))
        }
        entity.tuesDate?.takeIf { it.isNotEmpty() }?.let {
            list.add(AdapterSchedulingData("周二", it))
        }
        entity.wedDate?.takeIf { it.isNotEmpty() }?.let {
            list.add(AdapterSchedulingData("周三", it))
        }
        entity.thursDate?.takeIf { it.isNotEmpty() }?.let {
            list.add(AdapterSchedulingData("周四", it))
        }
        entity.friDate?.takeIf { it.isNotEmpty() }?.let {
            list.add(AdapterSchedulingData("周五", it))
        }
        entity.satDate?.takeIf { it.isNotEmpty() }?.let {
            list.add(AdapterSchedulingData("周六", it))
        }
        entity.sunDate?.takeIf { it.isNotEmpty() }?.let {
            list.add(AdapterSchedulingData("周日", it))
        }
        adapter.setList(list)

    }

    /**
     * Reapplies the AutoSize global density each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        AutoSize.autoConvertDensityOfGlobal(this)
    }
}
