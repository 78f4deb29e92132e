/*
 * Base for chat screens that first checks the instant-messaging login and then hands a ChatInfo
 * built from the patient's IM id and name to the subclass's initChat. If the user is not logged
 * in, it opens the login route and closes itself instead. It also turns a member-selection result
 * into a call through the TUICore calling service, and passes touch events on to the window.
 */
package com.xy51.medical.doctor.home.patient.view.activity.chat

import android.content.Intent
import android.view.MotionEvent
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.xy51.medical.doctor.home.entity.ChatCardInfoEntity
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.base.IBasePresenter

abstract class BaseChatActivity<P : IBasePresenter, VB : ViewBinding>: BaseMVPActivity<P, VB>() {
    /**
     * Subclasses call this after they have the card entity; initChat is never reached without a
     * logged-in IM user.
     */
    fun chat(imId: String, entity: ChatCardInfoEntity) {
        if (!TUILogin.isUserLogined()) {
            ARouter.getInstance().build("/login/loginActivity").navigation()
            finish()
            return
        }
        val chatInfo = getChatInfo(imId, entity)
        initChat(chatInfo, entity)
    }
    /**
     * 开始聊天
     */
    abstract fun initChat(chatInfo: ChatInfo, entity: ChatCardInfoEntity)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 3 together with requestCode 11 and a non-empty "list" extra starts a
        // call; any other result is ignored.
        if (resultCode == 3) {
            if (data != null) {
                if (requestCode == 11) {
                    val userIDs = data.getStringArrayListExtra("list")
                    if (userIDs != null && userIDs.isNotEmpty()) {
                        val array = userIDs.toTypedArray()
                        // The selected ids are stored again as a String array under "userIDs", and
                        // then every extra, this one included, is copied into the parameter map
                        // sent to the service.
                        data.putExtra("userIDs", array)
                        val param: MutableMap<String, Any?> = HashMap()
                        for (key in data.extras!!.keySet()) {
                            param[key] = data.extras!![key]
                        }
                        TUICore.callService("TUICallingService", "call", param)
                    }
                }
            }
        }
    }

    /**
     * The returned ChatInfo carries imId as its id and the patient's name as its title.
     */
    private fun getChatInfo(imId: String, entity: ChatCardInfoEntity): ChatInfo {
        val chatInfo = ChatInfo()
        chatInfo.type = 1
        chatInfo.id = imId
        chatInfo.chatName = entity.patientName
        return chatInfo
    }

    /**
     * Calls onUserInteraction on ACTION_DOWN, lets the window handle the event first, and falls
     * back to onTouchEvent only when the window does not consume it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        if (action == MotionEvent.ACTION_DOWN) {
            onUserInteraction()
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }
}
