/*
 * Shows four ConsultationListFragment pages, one for each status value 1 to 4, in a ViewPager2
 * whose tabs read 待接诊, 未开始, 咨询中 and 已完成 in that order. STATUS and the title list are paired by
 * position, so they must change together.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.xy51.medical.doctor.home.databinding.ActivityOnlineOfflinePageBinding
import com.xy51.medical.doctor.home.view.adapter.ConsultationVPAdapter
import com.xy51.medical.doctor.home.view.fragment.ConsultationListFragment

/**
 * 问诊记录: the doctor's consultations, one tab per status.
 */
class ConsultationActivity : BaseMVPActivity<NullObjectPresenter, ActivityOnlineOfflinePageBinding>() {
    /**
     * One fragment for each STATUS entry, in the same order.
     */
    private val fragments: MutableList<Fragment> = STATUS.map { ConsultationListFragment(it) }.toMutableList()

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("问诊记录")
        binding.vpContent.adapter = ConsultationVPAdapter(this, fragments)
        binding.tlTitle.setViewPager2(binding.vpContent, arrayListOf("待接诊", "未开始", "咨询中", "已完成"))
    }

    override fun obtainData() {
    }

    companion object {
        private val STATUS = listOf(1, 2, 3, 4)
    }
}
