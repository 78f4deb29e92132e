/*
 * Fills LoginActivity's service fields from the ARouter service registry when LoginActivity calls
 * ARouter.getInstance().inject(this).
 */
package com.xy51.medical.doctor.login.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login_export.service.LoginService
import com.lannevan.home_export.service.IMService

class `LoginActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * 阿里路由注入生成类
     */
    override fun inject(target: Any?) {
        // Looked up on each inject but not used for the two fields below.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // An unchecked cast, so a target that is not a LoginActivity throws here.
        val substitute = target as LoginActivity
        substitute.service = ARouter.getInstance().navigation(LoginService::class.java)
        substitute.imService = ARouter.getInstance().navigation(IMService::class.java)
    }
}
