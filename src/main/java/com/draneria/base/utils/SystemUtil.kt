/*
 * Returns the device model and brand strings from android.os.Build.
 */
package com.draneria.base.utils

import android.os.Build

object SystemUtil {
    fun getSystemModel(): String {
        return Build.MODEL
    }

    fun getDeviceBrand(): String {
        return Build.BRAND
    }
}
