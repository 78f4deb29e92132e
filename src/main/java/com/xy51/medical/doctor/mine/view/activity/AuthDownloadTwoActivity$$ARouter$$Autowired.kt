/*
 * Implements ISyringe so that ARouter's inject call can fill AuthDownloadTwoActivity. The inject
 * method looks up services through the ARouter instance and assigns the LoginService to the
 * activity's loginString field.
 */
package com.xy51.medical.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.xy51.medical.doctor.login_export.service.LoginService

/**
 * ARouter 按类名查找的注入类
 */
class `AuthDownloadTwoActivity$$ARouter$$Autowired`:ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast is unchecked, so passing any target other than AuthDownloadTwoActivity throws a
        // ClassCastException.
        val substitute = target as AuthDownloadTwoActivity
        substitute.loginString = ARouter.getInstance().navigation(LoginService::class.java)
    }
}
