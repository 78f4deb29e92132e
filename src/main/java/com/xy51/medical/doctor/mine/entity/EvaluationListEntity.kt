package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A patient's review of the doctor: score 1-5, the text, and the doctor's reply once given.
 */
@Parcelize
data class EvaluationListEntity(
    val id: String? = null,
    val patientName: String? = null,
    val score: Int? = null,
    val content: String? = null,
    val createTime: String? = null,
    val reply: String? = null
) : Parcelable
