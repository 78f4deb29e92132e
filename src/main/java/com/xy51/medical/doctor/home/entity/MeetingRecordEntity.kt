package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One item of a meeting's programme on a day: time span, title, speaker.
 */
@Parcelize
data class MeetingRecordEntity(
    val id: String? = null,
    val date: String? = null,
    val time: String? = null,
    val title: String? = null,
    val speaker: String? = null
) : Parcelable
