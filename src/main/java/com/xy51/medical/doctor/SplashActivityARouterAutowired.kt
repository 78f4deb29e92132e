/*
 * Supplies SplashActivity's loginService by looking up the LoginService implementation through
 * ARouter when SplashActivity calls inject.
 */
package com.xy51.medical.doctor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login_export.service.LoginService

/**
 * Injects the ARouter services into [SplashActivity]; ARouter finds it by this class name.
 */
class `SplashActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than SplashActivity throws ClassCastException here.
        val substitute = target as SplashActivity
        substitute.loginService = ARouter.getInstance().navigation(LoginService::class.java)
    }
}
