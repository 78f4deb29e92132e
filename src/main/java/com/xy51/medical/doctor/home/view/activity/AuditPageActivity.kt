/*
 * Shows three AuditListFragment pages in a ViewPager2, built with the arguments 1, 2 and 3 and
 * headed 待审核, 已通过 and 已驳回 in that order. The tab strip pairs titles with pages by position, so the
 * fragment list and the title list must keep the same order and length. obtainData asks for
 * nothing here.
 */
package com.xy51.medical.doctor.home.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.contract.AuditPageContract
import com.xy51.medical.doctor.home.databinding.ActivityOnlineOfflinePageBinding
import com.xy51.medical.doctor.home.view.adapter.ConsultationVPAdapter
import com.xy51.medical.doctor.home.view.fragment.AuditListFragment

/**
 * 审方列表: the prescriptions put to the doctor to check, one tab per status.
 */
class AuditPageActivity : BaseMVPActivity<NullObjectPresenter, ActivityOnlineOfflinePageBinding>(),
    AuditPageContract.View {
    private val fragments: MutableList<Fragment> = mutableListOf(AuditListFragment(1), AuditListFragment(2), AuditListFragment(3))

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.home_menu_audit_title))
        binding.vpContent.adapter = ConsultationVPAdapter(this, fragments)
        binding.tlTitle.setViewPager2(binding.vpContent, arrayListOf("待审核", "已通过", "已驳回"))
    }

    override fun obtainData() {
    }
}
