package com.xy51.medical.doctor.mine.entity

/**
 * One row of the week's schedule: the weekday's name and its time slots.
 */
data class AdapterSchedulingData(
    val week: String,
    val listData: List<SchedulingEntityNew>
)
