/*
 * Shows the patient list: the activity hides its inherited title bar and puts a new
 * PatientFragment into fragment_container, with a no-op presenter and nothing to load.
 */
package com.xy51.medical.doctor.patient.view.activity

import android.os.Bundle
import android.view.View

import com.xy51.medical.doctor.patient.R
import com.xy51.medical.doctor.patient.databinding.ActivityMyPatientBinding
import com.xy51.medical.doctor.patient.view.fragment.PatientFragment
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

class MyPatientActivity : BaseMVPActivity<NullObjectPresenter, ActivityMyPatientBinding>() {

    override fun obtainData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        titleLayout.visibility = View.GONE
        // replace swaps out any fragment already in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, PatientFragment())
            .commit()
    }

}
