/*
 * Runs third-party SDK setup, here the MPaasImpl init, at most once per process and only after the
 * protocol flag stored in SPUtil is true.
 */
package com.xy51.medical.doctor.manager

import android.app.Application
import com.xy51.medical.doctor.push.MPaasImpl
import com.draneria.base.utils.SPUtil
import com.draneria.utils.LogUtil

object SDKManager {
    /**
     * Stays false while the protocol flag is false, so a later init call made after the user
     * agrees will still run setup. Once it is set, every further call returns at once.
     */
    private var isInit = false
    var IM_ID: String = ""

    /**
     * 同意协议后初始化SDK，只初始化一次
     */
    fun init(application: Application) {
        if (isInit) {
            return
        }
        if (SPUtil.protocol) {
            initSDK(application)
            LogUtil.d("-------sdk初始化-----------")
            isInit = true
        }
    }

    /**
     * 初始化sdk
     *
     * @param application Application
     */
    private fun initSDK(application: Application) {
        MPaasImpl.init()
    }

}
