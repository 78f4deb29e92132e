package com.xy51.medical.doctor.mine.entity

/**
 * 添加排班 (JSON body of ApiService.addBatchSchedule): the days "d1,d2", the doctor, "1" for several days or "0", the
 * time slots.
 */
data class RequestSchedulingEntity(
    val arrangeDay: String,
    val doctorId: String,
    val loop: String,
    val list: List<SchedulingEntityNew>,
)
