/*
 * Injects AuthChangeActivity's routed fields: inject looks up the OSSService provider through
 * ARouter and reads the "type" intent extra into the activity.
 */
package com.xy51.medical.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lannevan.home_export.service.OSSService

class `AuthChangeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    
    override fun inject(provider: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = provider as AuthChangeActivity
        substitute.ossService = ARouter.getInstance().navigation(OSSService::class.java)
        // A missing extra keeps the field's current value, which is 0 unless it was set earlier.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
