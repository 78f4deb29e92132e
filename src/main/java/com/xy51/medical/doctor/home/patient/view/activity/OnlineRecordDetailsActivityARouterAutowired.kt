/*
 * Copies the launch extra "id" into OnlineRecordDetailsActivity when ARouter injects it; the
 * target is cast unchecked, so passing any other object throws ClassCastException.
 */
package com.xy51.medical.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OnlineRecordDetailsActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // Looked up again on each inject call and stored in the field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OnlineRecordDetailsActivity
        // Keeps "" when the extras or the "id" key are absent.
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
    }
}
