/*
 * Copies the launch Intent's extras into ChatActivity's autowired fields when ARouter's inject is
 * called with that activity. Each field keeps its current value as the default, so any key that is
 * missing leaves the field's initializer in place.
 */
package com.xy51.medical.doctor.home.patient.view.activity.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =  ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatActivity
        // When the extras Bundle is null, the elvis branch keeps the field unchanged; when a key
        // is absent, getString returns the passed-in current value.
        substitute.endConTime = substitute.intent.extras.takeIf { it != null }?.getString("endConTime", substitute.endConTime) ?: substitute.endConTime
        substitute.imId = substitute.intent.extras.takeIf { it != null }?.getString("imId", substitute.imId) ?: substitute.imId
        substitute.orderId = substitute.intent.extras.takeIf { it != null }?.getString("orderId", substitute.orderId) ?: substitute.orderId
        // getIntExtra handles missing extras itself, so the int fields need no null check and fall
        // back to their current values.
        substitute.status = substitute.intent.getIntExtra("status", substitute.status)
        substitute.consultType = substitute.intent.getIntExtra("consultType", substitute.consultType)
    }
}
