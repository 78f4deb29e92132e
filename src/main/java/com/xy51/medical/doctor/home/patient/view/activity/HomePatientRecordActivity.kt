/*
 * Hosts two tabs for one patient, both built with the patientId extra, which is empty when absent;
 * the title falls back to 问诊记录.
 */
package com.xy51.medical.doctor.home.patient.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.xy51.medical.doctor.home.databinding.ActivityOnlineOfflinePageBinding
import com.xy51.medical.doctor.home.patient.contract.HomePatientRecordContract
import com.xy51.medical.doctor.home.patient.view.fragment.OfflineRecordsFragment
import com.xy51.medical.doctor.home.patient.view.fragment.OnlineRecordsFragment
import com.xy51.medical.doctor.home.view.adapter.ConsultationVPAdapter

/**
 * A patient's consultation records (extras patientId, title): the online consultations and the hospital visits.
 */
class HomePatientRecordActivity : BaseMVPActivity<NullObjectPresenter, ActivityOnlineOfflinePageBinding>(),
    HomePatientRecordContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        val patientId = intent.getStringExtra("patientId") ?: ""
        setTitleName(intent.getStringExtra("title") ?: "问诊记录")
        // Tab order follows this list, online records first and then offline, matching the order
        // of the titles given to the tab strip.
        val fragments: MutableList<Fragment> = mutableListOf(OnlineRecordsFragment(patientId), OfflineRecordsFragment(patientId))
        binding.vpContent.adapter = ConsultationVPAdapter(this, fragments)
        binding.tlTitle.setViewPager2(binding.vpContent, arrayListOf("线上问诊", "线下就诊"))
    }

    /**
     * Left empty: this screen issues no request itself, its presenter being NullObjectPresenter.
     */
    override fun obtainData() {
    }
}
