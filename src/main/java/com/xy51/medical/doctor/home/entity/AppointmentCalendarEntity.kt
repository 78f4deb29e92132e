package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 日历预约列表数据
 * @param isScheduling
 * 0 休息 1 -- N 当日排班几条
 * @param subscribeTime
 * yyyy-MM-dd
 * @param videoConsultationNum
 * 当日视频问诊数
 * @param voiceConsultationNum
 * 当日语音问诊数
 * @param hzNum
 * 当日会诊数
 * @param workDay
 * 8/21（周四）
 */
@Parcelize
data class AppointmentCalendarEntity(
    val isScheduling: Int?,
    val subscribeTime: String = "",
    val videoConsultationNum: Int?,
    val voiceConsultationNum: Int?,
    val hzNum: Int?,
    val workDay: String = "",
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Requires a non-null count, since !! throws otherwise. Counts above 99 are capped: 120 gives
     * 语音(99+), 99 gives 语音(99).
     */
    fun getVoiceConsultationNum_2(): String {
        return if (voiceConsultationNum!! > 99) "语音(99+)" else "语音($voiceConsultationNum)"
    }

    /**
     * Same 99+ cap and non-null rule as the voice label.
     */
    fun getVideoConsultationNum_2(): String {
        return if (videoConsultationNum!! > 99) "视频(99+)" else "视频($videoConsultationNum)"
    }

    fun getHzNum_2(): String {
        return if (hzNum!! > 99) "会诊(99+)" else "会诊($hzNum)"
    }
}
