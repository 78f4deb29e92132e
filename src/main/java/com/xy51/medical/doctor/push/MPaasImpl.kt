/*
 * Wraps the mPaaS push SDK calls, always passing the Application from BaseApplication. init starts
 * the SDK, cleanBadge configures and clears the launcher badge, and privacyAgree and cleanPrivacy
 * set or clear the SDK's privacy state. bind and unBind pair the push token stored in
 * AndroidSPUtil with the IM id stored in SPUtil. Both return early if either value is missing, and
 * both run their SDK calls on a new thread.
 */
package com.xy51.medical.doctor.push

import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.mpaas.mps.adapter.api.MPPush
import com.draneria.base.BaseApplication
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.base.utils.SPUtil
import com.draneria.utils.LogUtil

object MPaasImpl {

    /** 推送初始化 */
    fun init() {
        MPPush.init(BaseApplication.application) //获取Application Context，推荐在Activity onCreate中调用
    }

    /** 清理推送消息数量并设置更新角标方式 */
    fun cleanBadge() {
        MPPush.setBadgeActivityClassName(BaseApplication.application,"com.xy51.medical.doctor.SplashActivity") //厂商角标要设置  注意传的参数Application

        //将角标应用类设为自动清零功能。如果某台机型上不需要可以删除这行代码
        MPPush.setBadgeAutoClearEnabled(BaseApplication.application, true)
        //进入应用首页时，清空角标。该接口仅会清空alipush设置的角标
        MPPush.clearBadges(BaseApplication.application)
    }

    /** 开启消息推送 */
    fun privacyAgree() {
        QuinoxlessPrivacyUtil.sendPrivacyAgreedBroadcast(BaseApplication.application)
    }

    fun cleanPrivacy() {
        QuinoxlessPrivacyUtil.clearPrivacyState(BaseApplication.application)
    }


    /** 绑定设备 */
    fun bind() {
        // Returns silently if the token or the IM id is unset. MyPushMsgService calls this method
        // again whenever a token arrives.
        val pushToken = AndroidSPUtil.pushToken ?: return
        val imId = SPUtil.imId ?: return
        // A plain Thread is started per call, so the SDK calls run off the caller's thread.
        Thread {
            try {
                // The pair is unbound before being bound again, so each call starts from an
                // unbound state. Exceptions from either call are only printed.
                MPPush.unbind(BaseApplication.application, imId, pushToken)
                val bindPushId = MPPush.bind(BaseApplication.application, imId, pushToken)
                LogUtil.d("Push: $bindPushId    imID: $imId")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /** 解除设备绑定 */
    fun unBind() {
        val pushToken = AndroidSPUtil.pushToken ?: return
        val imId = SPUtil.imId ?: return
        // Privacy state is reset before the unbind thread starts, whatever the unbind result turns
        // out to be.
        cleanPrivacy()
        Thread {
            try {
                val pb = MPPush.unbind(BaseApplication.application, imId, pushToken)
                LogUtil.d("Push unbind : $pb")
            } catch (e: Exception) {
                LogUtil.e("Push unbind error : ${e.message}")
            }
        }.start()
    }

}
