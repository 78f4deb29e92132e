/*
 * Copies the launch intent's "groupId" and "selectList" extras into a PatientSelectActivity's
 * fields when ARouter injection runs for it.
 */
package com.xy51.medical.doctor.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `PatientSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PatientSelectActivity
        // With no extras or no "groupId" key, the field keeps its current value.
        substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
        substitute.selectList = substitute.intent.getSerializableExtra("selectList") as ArrayList<String>?
    }
}
