package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A meeting: its days (startTime to endTime, yyyy-MM-dd), status (0 not started, 1 on, 2 over), place and
 * introduction; signDays are the days the doctor signed for.
 */
@Parcelize
data class MeetingDetailContentEntity(
    val id: String? = null,
    val name: String? = null,
    val address: String? = null,
    val imgUrl: String? = null,
    val content: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val status: Int? = null,
    val signDays: List<String>? = null
) : Parcelable
