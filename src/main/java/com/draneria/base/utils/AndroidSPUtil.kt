package com.draneria.base.utils

import com.draneria.preferences_android.SPUtil

/**
 * Settings of this device that outlive the signed-in session (SPUtil.clearAll leaves them).
 */
object AndroidSPUtil {

    /** true once the privacy policy has been agreed to */
    fun isFirst(): Boolean = SPUtil.getInstance().getBoolean("first", false)

    fun setFirst(first: Boolean) = SPUtil.getInstance().putBoolean("first", first)

    var pushToken: String?
        get() = SPUtil.getInstance().getString("pushToken", null)
        set(value) = SPUtil.getInstance().putString("pushToken", value)
}
