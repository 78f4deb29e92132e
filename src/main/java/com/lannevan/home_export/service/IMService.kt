/*
 * An ARouter provider. loginIm signs in with an IM id and reports through IMLoginCallback;
 * logoutIm signs out.
 */
package com.lannevan.home_export.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 即时通讯登录
 */
interface IMService : IProvider {

    fun loginIm(imId: String, callback: IMLoginCallback)

    fun logoutIm()

    interface IMLoginCallback {
        fun onError(errorCode: Int, errorMsg: String?)
        fun onSuccess()
    }
}
