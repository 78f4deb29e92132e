/*
 * Shows one consult type's orders for a chosen month in a refreshable list that has load-more
 * turned off. obtainData sets up the adapter, requests the current month, and makes the month
 * label open a bottom-sheet year/month picker. A pick moves the shared calendar to the first day
 * of that month and reloads. Each request goes through the presenter with the calendar formatted
 * as year and month. success stops the refresh spinner and replaces the whole list. Tapping a row
 * opens the order screen with an id and the consult type.
 */
package com.xy51.medical.doctor.mine.view.fragment

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xy51.medical.doctor.mine.contract.IncomeDetailContract
import com.xy51.medical.doctor.mine.databinding.FragmentIncomeDetailBinding
import com.xy51.medical.doctor.mine.entity.OrderEntity
import com.xy51.medical.doctor.mine.presenter.IncomeDetailPresenter
import com.xy51.medical.doctor.mine.view.activity.IncomeOrderActivity
import com.xy51.medical.doctor.mine.view.adapter.IncomeDetailAdapter
import com.xy51.medical.doctor.mine.view.dialog.showYearMonthNew
import com.draneria.base.utils.getEmptyView
import com.draneria.base.utils.intent
import com.draneria.mvp.BaseMVPListFragment
import java.util.Calendar

class IncomeDetailFragment(private val consultType: Int = 0) :
    BaseMVPListFragment<IncomeDetailPresenter, FragmentIncomeDetailBinding>(),
    IncomeDetailContract.View {
    private val adapter: IncomeDetailAdapter by lazy { IncomeDetailAdapter() }

    /**
     * Sole record of the selected month: loadData reads it and the picker callback writes it.
     */
    private val calendar: Calendar = Calendar.getInstance()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Starts at today, so the first load asks for the present month.
        calendar.time = TimeUtils.getNowDate()
    }

    override fun obtainData() {
        initAdapter()
        loadData()
        binding.tvMonth.text = "本月"
        var now = Calendar.getInstance()
        var nowYear = now.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so adding one matches the picker's month, e.g. March is 2
        // and becomes 3.
        var nowMonth = now.get(Calendar.MONTH)+1
        binding.tvMonth.setOnClickListener {
            MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                showYearMonthNew(true) { year, month ->
                    // 在这里处理选择的日期
                    if(nowYear==year && nowMonth==month){
                        binding.tvMonth.text = "本月"
                    }else{
                        binding.tvMonth.text = "${year}年${month}月"
                    }
                    // Reset the day so a short target month does not roll over into the next one
                    calendar.set(Calendar.DAY_OF_MONTH, 1)
                    calendar.set(Calendar.YEAR, year)
                    // Back to zero-based, e.g. a picked 12 is stored as 11 for December.
                    calendar.set(Calendar.MONTH, month - 1)
                    loadData()
                }
            }
        }
    }

    private fun initAdapter() {
        getRootRefresh().setEnableLoadMore(false)
        adapter.setEmptyView(getEmptyView(activity, getRecyclerView()))
        getRecyclerView().adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val orderEntity = adapter.getItem(position) as OrderEntity
            startActivity(
                intent(
                    context = activity,
                    distClass = IncomeOrderActivity::class.java
                ) {
                    // Uses conId when it is not null, otherwise falls back to orderId.
                    putExtra("orderId", orderEntity.conId ?: orderEntity.orderId)
                    putExtra("consultType", consultType)
                }

            )
        }
    }

    private fun loadData() {
        // Month is zero-padded, so month 3 is sent as "-03".
        presenter.orderDetail(consultType, TimeUtils.date2String(calendar.time, "yyyy-MM"))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the month held in calendar, which need not be the present one.
        loadData()
    }

    override fun success(entity: List<OrderEntity>) {
        getRootRefresh().finishRefresh()
        // Replaces the rows instead of appending, so reloading a month does not duplicate entries.
        adapter.setList(entity)
    }

}
