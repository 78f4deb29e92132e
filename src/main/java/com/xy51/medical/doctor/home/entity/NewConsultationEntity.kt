package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 问诊订单: one consultation as the workbench lists show it (pending, booked by day, ongoing).
 * consultType 1 图文, 2 语音, 3 视频, 4 复方购药, 5 极速问诊; showHzFlag 1 marks a joint consultation still waiting.
 */
@Parcelize
data class NewConsultationEntity(
    val id: String = "",
    val name: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val consultType: Int = 1,
    val conditions: String? = null,
    val date: String? = null,
    val subscribeTime: String? = null,
    val subscribeEndTime: String? = null,
    val showHzFlag: Int? = null,
    val doctorName: String? = null,
    val hzDoctorNames: String? = null,
    var imGroupId: String? = null,
    val endConTime: String? = null,
    val roomId: String? = null,
) : Parcelable
