/*
 * Fills MainActivity's ARouter-injected fields: inject() first stores the SerializationService
 * lookup in its own field, then casts its argument to MainActivity and sets loginService and
 * imService by looking each service up by class through ARouter navigation.
 */
package com.xy51.medical.doctor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login_export.service.LoginService
import com.lannevan.home_export.service.IMService

// ARouter finds this class by the name MainActivity + "$$ARouter$$Autowired"
class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null
    override fun inject(obj: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any other object.
        val mainActivity = obj as MainActivity
        mainActivity.loginService = ARouter.getInstance().navigation(LoginService::class.java)
        mainActivity.imService = ARouter.getInstance().navigation(IMService::class.java)
    }
}
