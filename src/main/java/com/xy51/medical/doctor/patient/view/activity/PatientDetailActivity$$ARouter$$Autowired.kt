package com.xy51.medical.doctor.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting PatientDetailActivity; a missing extra keeps the field's default
class `PatientDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PatientDetailActivity
        substitute.patientId = substitute.intent.extras?.getString("patientId", substitute.patientId) ?: substitute.patientId
    }
}
