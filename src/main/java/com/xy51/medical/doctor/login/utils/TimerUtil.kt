package com.xy51.medical.doctor.login.utils

import android.os.CountDownTimer

/**
 * Countdown of the send-code buttons.
 */
class TimerUtil {
    private var timer: CountDownTimer? = null

    /**
     * Counts [millisInFuture] down in steps of [interval]: [callback] gets the whole seconds left, [millisInFuture]
     * and false on each tick, then 0, [millisInFuture] and true at the end. A running countdown is replaced.
     */
    fun timerClick(millisInFuture: Long, interval: Long, callback: (Long, Long, Boolean) -> Unit) {
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) = callback(millisUntilFinished / 1000, millisInFuture, false)

            override fun onFinish() = callback(0, millisInFuture, true)
        }.start()
    }

    fun cancelTimer() {
        timer?.cancel()
    }
}
