/*
 * Holds one process-wide call observer that logs call events and tracks whether a call is in
 * progress. registerCallObserver attaches the observer to the call engine instance for the given
 * context. onCallBegin sets the flag, and onCallEnd clears it and posts an IMEvent so subscribers
 * can react to the finished call. getCallBegin exposes the flag read-only.
 */
package com.xy51.medical.doctor.home.patient.view.activity.chat

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver

import org.greenrobot.eventbus.EventBus

object IMGlobalCallObserver {
    private val observer = object : TUICallObserver() {
        override fun onCallReceived(
            callerId: String,
            calleeIdList: MutableList<String>?,
            groupId: String?,
            callMediaType: TUICallDefine.MediaType,
            userData: String?
        ) {
            LogUtils.d("=====","onCallReceived")
        }

        override fun onCallCancelled(callerId: String?) {
            LogUtils.d("=====","onCallCancelled")
        }

        override fun onCallBegin(
            roomId: TUICommonDefine.RoomId?,
            callMediaType: TUICallDefine.MediaType?,
            callRole: TUICallDefine.Role?
        ) {
            LogUtils.d("=====","onCallBegin")
            // The flag stays true until onCallEnd runs.
            callBegin = true
        }

        override fun onCallEnd(
            roomId: TUICommonDefine.RoomId?,
            callMediaType: TUICallDefine.MediaType?,
            callRole: TUICallDefine.Role?,
            totalTime: Long
        ) {
            LogUtils.d("=====","onCallEnd")
            callBegin = false
            // The flag is cleared before posting, so a subscriber that reads getCallBegin sees
            // false.
            EventBus.getDefault().post(IMEvent())
        }

        override fun onUserNetworkQualityChanged(networkQualityList: MutableList<TUICommonDefine.NetworkQualityInfo>?) {

        }
    }

    fun registerCallObserver(context:Context) {
        // Until this is called, no callbacks arrive and getCallBegin stays false.
        TUICallEngine.createInstance(context).addObserver(observer)
    }

    /**
     * Only the observer callbacks write this flag.
     */
    private var callBegin = false

    fun getCallBegin():Boolean{
        return callBegin
    }
}
