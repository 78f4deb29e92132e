package com.xy51.medical.doctor.home.model

import com.xy51.medical.doctor.home.contract.MeetingDetailContract
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Works out the meeting's days from its start and end (yyyy-MM-dd, a time after the date is cut off).
 */
class MeetingDetailModel : MeetingDetailContract.Model {

    override fun currentTime(startTime: String, endTime: String): String {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        val start = day(startTime)
        val end = day(endTime)
        return when {
            today < start -> start
            end.isNotEmpty() && today > end -> end
            else -> today
        }
    }

    override fun defaultTime(startTime: String, endTime: String, callback: (String, String) -> Unit) {
        callback(day(startTime), day(endTime).ifEmpty { day(startTime) })
    }

    private fun day(time: String) = time.take(10)

    override fun detachView() {
    }
}
