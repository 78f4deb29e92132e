/*
 * Hosts three RecordListFragment tabs in a ViewPager2, one each for review statuses 1, 2 and 3,
 * with titles in the same order. The activity fetches nothing itself, so obtainData is empty and
 * the presenter is a null object.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.xy51.medical.doctor.home.contract.AuditPageContract
import com.xy51.medical.doctor.home.databinding.ActivityOnlineOfflinePageBinding
import com.xy51.medical.doctor.home.view.adapter.ConsultationVPAdapter
import com.xy51.medical.doctor.home.view.fragment.RecordListFragment

/**
 * 处方记录: the doctor's prescriptions after signing, one tab per review status.
 */
class RecordPageActivity : BaseMVPActivity<NullObjectPresenter, ActivityOnlineOfflinePageBinding>(),
    AuditPageContract.View {
    /**
     * The order must match the titles given to the tab layout: index 0 is status 1, index 1 is
     * status 2 and index 2 is status 3.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(RecordListFragment(1), RecordListFragment(2), RecordListFragment(3))

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("处方记录")
        binding.vpContent.adapter = ConsultationVPAdapter(this, fragments)
        binding.tlTitle.setViewPager2(binding.vpContent, arrayListOf("待审核", "审核通过", "已驳回"))
    }

    override fun obtainData() {
    }
}
