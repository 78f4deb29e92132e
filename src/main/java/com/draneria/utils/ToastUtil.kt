package com.draneria.utils

import android.widget.Toast
import com.blankj.utilcode.util.Utils

object ToastUtil {
    fun showShort(msg: String) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    }
}

/** Shows [msg] in a short toast. */
fun show(msg: String) = ToastUtil.showShort(msg)

/** Shows this text in a short toast. */
@JvmName("showText")
fun String.show() = ToastUtil.showShort(this)
