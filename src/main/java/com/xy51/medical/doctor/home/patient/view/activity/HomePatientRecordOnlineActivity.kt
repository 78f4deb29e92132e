/*
 * Shows a screen that reads a patient id from the launching intent and places an
 * OnlineRecordsFragment built with that id into the container view. The presenter is a null
 * object, and obtainData does no work.
 */
package com.xy51.medical.doctor.home.patient.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.home.R
import com.xy51.medical.doctor.home.databinding.ActivityHomePatientRecordOnlineBinding
import com.xy51.medical.doctor.home.patient.contract.HomePatientRecordContract
import com.xy51.medical.doctor.home.patient.view.fragment.OnlineRecordsFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

class HomePatientRecordOnlineActivity:
    BaseMVPActivity<NullObjectPresenter, ActivityHomePatientRecordOnlineBinding>(),
    HomePatientRecordContract.View {

    /**
     * Set from the "patientId" intent extra when the activity is injected. It stays empty if the
     * extra is missing.
     */
    @JvmField
    var patientId: String =""

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the fragment is built because it is what sets patientId.
        ARouter.getInstance().inject(this)
        setTitleName("问诊记录")
        val fragment = OnlineRecordsFragment(patientId)
        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        fragmentTransaction.commit()
    }

    override fun obtainData() {

    }

}
