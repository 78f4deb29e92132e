/*
 * Performs app-wide startup as a main task. It installs the global activity and fragment MVP
 * settings and initializes both preference stores with the application. It then configures
 * HttpManager with the response envelope's field names, its success code and 30-second timeouts.
 * Last, it turns logging off and starts ARouter. HttpManager.init runs before the shared instance
 * is configured, because the settings are applied to the object that getInstance returns.
 */
package com.draneria.base.task

import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.BaseApplication
import com.draneria.base.interceptor.ParameterInterceptor
import com.draneria.base.interceptor.ResponseInterceptor
import com.draneria.base.setting.BaseFragmentSetting
import com.draneria.base.setting.GlobalActivitySetting
import com.draneria.launchstarter.MainTask
import com.draneria.mvp.holder.GlobalMVPBuilder
import com.draneria.network.HttpManager
import com.draneria.preferences_mmkv.SPUtil
import com.draneria.utils.LogUtil
import java.util.concurrent.TimeUnit

class SynchronousTask(private var debug : Boolean = false) : MainTask(){

    override fun run() {
        var application = BaseApplication.application
        GlobalMVPBuilder.initSetting(GlobalActivitySetting(),BaseFragmentSetting())
        SPUtil.getInstance().init(application)
        com.draneria.preferences_android.SPUtil.getInstance().init(application)
        // "code", "message", "data" and 200 are the values BaseResponse later reads as codeName,
        // msgName, dataName and codeValue.
        HttpManager.init(application,"code","message","data",200,debug)
        with(HttpManager.getInstance()){
            timeUnit = TimeUnit.SECONDS
            readTimeout = 30
            writeTimeout = 30
            connectTimeout = 30
            baseUrl = BaseApplication.SERVER_URL
            // Interceptors are added in this order: ResponseInterceptor first, then
            // ParameterInterceptor.
            addInterceptorList(ResponseInterceptor())
            addInterceptorList(ParameterInterceptor())
        }
        // Logging is closed whatever the debug flag passed to HttpManager above.
        LogUtil.closeLog()
        ARouter.init(application)
    }
}
