/*
 * Handles push SDK callbacks. A new token is stored and triggers MPaasImpl.bind. Pass-through
 * messages are shown as notifications through PushNotificationHelper. Notification clicks are
 * routed by their URL to ARouter paths. Both message paths parse the params JSON into Params to
 * get id and messageId.
 */
package com.xy51.medical.doctor.push

import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.pushsdk.content.MPPushMsgServiceAdapter
import com.alipay.pushsdk.data.MPPushMsg
import com.google.gson.Gson
import com.draneria.base.BaseApplication
import com.draneria.base.entity.MessageEvent
import com.draneria.base.utils.AndroidSPUtil
import com.draneria.utils.LogUtil
import org.greenrobot.eventbus.EventBus

/**
 * 自定义推送消息服务，需要继承自 MPPushMsgServiceAdapter
 *
 */
class MyPushMsgService : MPPushMsgServiceAdapter() {

    /**
     * Post-incremented on each pass-through message, so the first message uses 1 and the next uses
     * 2. It is an instance field, so a new service instance starts again at 1.
     */
    private var NOTIFICATION_ID_CORD = 1

    /** 获取设备token */
    override fun onTokenReceive(pushToken: String?) {
        super.onTokenReceive(pushToken)
        // Stored before bind because bind reads the token back from AndroidSPUtil. A null token is
        // stored as-is and makes bind return early.
        AndroidSPUtil.pushToken = pushToken
        MPaasImpl.bind()
        LogUtil.d("Push Token = $pushToken")
    }

    /**
     * 透传消息回调接口 如果是点击信息的情况，此回调不执行，之间执行 onChannelMessageClick
     * 透传消息请自行展示通知栏，建议仅执行自定义通知栏层面的操作，例如根据不同的类别震动不同的时长，或者下载图片至本地设备、获取本地通讯录信息或其他非核心任务的代码。
     * 避免因为执行了消耗时间的代码而导致广播超时，该方法执行时间过长将被系统杀死，从而阻塞后续消息的接收。
     * 触发时机：在应用处于前台或后台的任何时候，监听到透传信息都会触发。
     *
     * @param msg 消息
     * @return 始终返回 true
     */
    override fun onMessageReceive(msg: MPPushMsg?): Boolean {
        LogUtil.d("push onMessageReceive : $msg")
        val url = msg?.url
        // Null or empty params are parsed as an empty object, so id and messageId stay unset.
        val fromJson = Gson().fromJson(msg?.params.takeUnless { it.isNullOrBlank() } ?: "{}", Params::class.java)
        val id = fromJson.id
        val messageId = fromJson.messageId
        // 收到消息如果需要自行展示通知栏则在这里构造并展示通知信息
        PushNotificationHelper.notifyCall(BaseApplication.application, NOTIFICATION_ID_CORD++, msg?.title, msg?.content, id, url, messageId)
        return true
    }

    /**
     * 用户通过通知栏打开消息回调接口
     * 触发时机：通知栏信息被点击打开时触发。
     *
     * @param msg 消息
     * @return true 用户自行处理后续操作, false 通知栏上点击消息后，会启动配置在PushSDKConf中的PushMsgService。
     */
    override fun onChannelMessageClick(msg: MPPushMsg?): Boolean {
        LogUtil.d("push onChannelMessageClick : $msg")
        return handleMessage(msg)
    }

    /** 处理消息 */
    private fun handleMessage(msg: MPPushMsg?): Boolean {
        val url = msg?.url
        // Null or empty params are parsed as an empty object, so id and messageId stay unset.
        val fromJson = Gson().fromJson(msg?.params.takeUnless { it.isNullOrBlank() } ?: "{}", Params::class.java)
        val id = fromJson.id
        val messageId = fromJson.messageId
        // Each URL group opens a page, posts a MessageEvent carrying messageId and returns true.
        // Any other or null URL falls through to return false.
        when (url) {
            "mpaas://doctor_cftj", "mpaas://doctor_cfshjj", "mpaas://doctor_cfshtg" -> {
                // The id from params becomes the "id" extra and is null if params lacked it.
                ARouter.getInstance().build("/home/recipeCardInfoActivity").withString("id", id).navigation()
                EventBus.getDefault().post(MessageEvent(messageId))
                return true
            }

            "mpaas://doctor_fail","mpaas://doctor_pass"->{
                ARouter.getInstance().build("/mine/authActivity").navigation()
                EventBus.getDefault().post(MessageEvent(messageId))
                return true
            }
            "mpaas://doctor_wzcs", "mpaas://doctor_tz", "mpaas://doctor_djz"->{
                ARouter.getInstance().build("/home/consultationActivity").navigation()
                EventBus.getDefault().post(MessageEvent(messageId))
                return true
            }

            "mpaas://doctor_yxdc" -> {
                ARouter.getInstance().build("/home/surveyActivity").withString("id", id).navigation()
                EventBus.getDefault().post(MessageEvent(messageId))
                return true
            }
        }
        // Unmatched URLs return false, which the callback's own comment ties to the SDK starting
        // the configured PushMsgService.
        return false
    }


}
