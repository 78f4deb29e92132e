/*
 * Copies the "patientId" string extra from the intent into
 * HomePatientRecordOnlineActivity.patientId. If there are no extras or no such key, the field
 * keeps its current value.
 */
package com.xy51.medical.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomePatientRecordOnlineActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws a ClassCastException.
        val substitute = target as HomePatientRecordOnlineActivity
        substitute.patientId = substitute.intent.extras?.getString("patientId", substitute.patientId) ?: substitute.patientId
    }
}
