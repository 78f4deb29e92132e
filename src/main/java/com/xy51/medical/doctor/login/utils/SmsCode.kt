package com.xy51.medical.doctor.login.utils

import android.content.Context
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.xy51.medical.doctor.login.R
import com.xy51.medical.doctor.login_export.service.LoginService
import com.draneria.utils.show

/**
 * Asks for an SMS code of [type] to [phone]; once it is sent [button] counts 60 s down, disabled.
 */
fun sendSmsCode(button: TextView, timer: TimerUtil, phone: String, type: Int) {
    ARouter.getInstance().navigation(LoginService::class.java)?.getSmsCode(phone, type, object : LoginService.SmsCodeListener {
        override fun success() {
            timer.timerClick(59999L, 1000L) { remaining, _, isFinished ->
                button.isEnabled = isFinished
                button.text = if (isFinished) button.context.getString(R.string.login_send_code)
                else String.format(button.context.getString(R.string.login_seconds_code), remaining)
            }
        }

        override fun failure(error: String) {
            show(error)
        }
    })
}

/**
 * What the screen says of a [phone] and SMS [code] it cannot send on: no phone, a malformed one or no code; else null.
 */
fun Context.phoneCodeError(phone: String, code: String): String? = when {
    phone.isEmpty() -> getString(R.string.login_hint_phone)
    !RegexUtils.isMobileSimple(phone) -> getString(R.string.login_hint_phone_error)
    code.isEmpty() -> getString(R.string.login_hint_phone_code)
    else -> null
}
