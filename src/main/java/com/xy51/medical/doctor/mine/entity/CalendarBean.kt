package com.xy51.medical.doctor.mine.entity

import java.util.Date

/**
 * One day of the scheduling calendar: isClick is false for days before today, isScheduling true when the day has
 * numbers set, schedulingMonthEntity the day's entry of the month list (null when it has none).
 */
data class CalendarBean(
    val date: Date,
    var isSelect: Boolean = false,
    val isClick: Boolean = true,
    val isScheduling: Boolean = false,
    val schedulingMonthEntity: SchedulingInfo? = null
)
