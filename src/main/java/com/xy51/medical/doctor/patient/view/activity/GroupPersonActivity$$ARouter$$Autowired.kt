/*
 * Fills GroupPersonActivity's patientName, groupId and title from the launch intent's extras when
 * ARouter injects it. A null bundle or a null string leaves the field unchanged, so the
 * empty-string defaults survive. The route in GroupManageActivity supplies all three keys.
 */
package com.xy51.medical.doctor.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting GroupPersonActivity; a missing extra keeps the field's default
class `GroupPersonActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupPersonActivity
        substitute.patientName = substitute.intent.extras?.getString("patientName", substitute.patientName) ?: substitute.patientName
        substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
        substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
    }
}
