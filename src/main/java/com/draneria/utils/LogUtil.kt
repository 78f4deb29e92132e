/*
 * Each logging call writes to Logcat only while the private open flag is true. The one-argument
 * forms log under the tag LogUtil.
 */
package com.draneria.utils

import android.util.Log

/**
 * Logcat output that closeLog() turns off for good.
 */
object LogUtil {
    private const val TAG = "LogUtil"
    private var open = true

    fun d(msg: String) = d(TAG, msg)

    fun d(tag: String, msg: String) {
        if (open) Log.d(tag, msg)
    }

    fun i(msg: String) {
        if (open) Log.i(TAG, msg)
    }

    fun e(msg: String) {
        if (open) Log.e(TAG, msg)
    }

    fun closeLog() {
        open = false
    }
}
