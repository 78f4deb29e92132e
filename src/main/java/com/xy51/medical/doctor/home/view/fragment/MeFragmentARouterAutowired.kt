/*
 * Fills MeFragment's service fields when ARouter injects it. inject looks up the serialization
 * service, then casts the target to MeFragment and assigns imService and loginService from
 * ARouter's service lookup. A target of any other type makes the cast throw.
 */
package com.xy51.medical.doctor.home.view.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login_export.service.LoginService
import com.lannevan.home_export.service.IMService

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired"
class `MeFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MeFragment
        substitute.imService = ARouter.getInstance().navigation(IMService::class.java)
        substitute.loginService = ARouter.getInstance().navigation(LoginService::class.java)
    }

}
