/*
 * Copies the launch intent's extras into GroupChangeActivity's fields when ARouter injects it.
 * patientName and groupName come from the extras bundle and selectType from a boolean extra, each
 * falling back to the field's current value.
 */
package com.xy51.medical.doctor.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting GroupChangeActivity; a missing extra keeps the field's default
class `GroupChangeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupChangeActivity
        // A null bundle or a null stored string hits the elvis, so the field keeps its current
        // value instead of becoming null.
        substitute.patientName = substitute.intent.extras?.getString("patientName", substitute.patientName) ?: substitute.patientName
        substitute.groupName = substitute.intent.extras?.getString("groupName", substitute.groupName) ?: substitute.groupName
        substitute.selectType = substitute.intent.getBooleanExtra("selectType", substitute.selectType)
    }
}
