/*
 * Immutable holder of arrangeDay and doctorId strings with an integer status.
 */
package com.xy51.medical.doctor.mine.entity

class RequestUpdateScheduleStatusEntity(
    /**
     * arrangeDay : 字符串
     * doctorId : 字符串
     */
    val arrangeDay: String,
    val doctorId: String,
    val status: Int
)
