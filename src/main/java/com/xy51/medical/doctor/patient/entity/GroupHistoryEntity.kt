package com.xy51.medical.doctor.patient.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sent group message: its text, the recipients (how many and their names) and when it went.
 */
@Parcelize
data class GroupHistoryEntity(
    val id: String = "",
    val content: String? = null,
    val patientNum: Int = 0,
    val patientNames: String? = null,
    val createTime: String? = null,
) : Parcelable
