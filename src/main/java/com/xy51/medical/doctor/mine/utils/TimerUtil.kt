package com.xy51.medical.doctor.mine.utils

import android.os.CountDownTimer

/**
 * A countdown on the main thread: every [step] ms the callback gets the whole seconds left (totalTime), the seconds
 * gone (currentTime) and false; at the end 0, the whole time and true. A new countdown stops the running one.
 */
class TimerUtil {
    private var timer: CountDownTimer? = null

    fun timerClick(total: Long, step: Long, callback: (totalTime: Long, currentTime: Long, isFinished: Boolean) -> Unit) {
        timer?.cancel()
        timer = object : CountDownTimer(total, step) {
            override fun onTick(millisUntilFinished: Long) {
                val left = (millisUntilFinished + 999) / 1000
                callback(left, (total + 999) / 1000 - left, false)
            }

            override fun onFinish() = callback(0, (total + 999) / 1000, true)
        }.start()
    }
}
