/*
 * Kotlin data class carrying the fields of one consultation push, including its status and room.
 */
package com.xy51.medical.doctor.entity

data class PushParams(
    val consultType: Int,
    val doctorName: String,
    val hzDoctorNames: String,
    val id: String,
    val imGroupId: String,
    val name: String,
    val roomId: Any,
    val showHzFlag: String,
    val status: String
)
