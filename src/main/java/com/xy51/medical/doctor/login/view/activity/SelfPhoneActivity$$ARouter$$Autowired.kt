/*
 * Fills the router-injected fields of a SelfPhoneActivity. inject looks up LoginService and
 * SerializationService through ARouter, then copies the "phone" and "type" intent extras onto the
 * activity, keeping each field's current value when its extra is absent.
 */
package com.xy51.medical.doctor.login.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login_export.service.LoginService

class `SelfPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed anything other than a
        // SelfPhoneActivity.
        val substitute = target as SelfPhoneActivity
        substitute.loginService = ARouter.getInstance().navigation(LoginService::class.java)
        substitute.phone =
            substitute.intent.extras?.getString("phone", substitute.phone) ?: substitute.phone
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)


    }
}
