package com.xy51.medical.doctor.login.utils

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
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
