package com.xy51.medical.doctor.patient_export.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One consultation of a patient (就诊记录): the complaint, when it was ordered, its kind and state, its pictures as a
 * JSON text ([{"url": ...}]); isExpansion is the row's opened state on screen.
 */
@Parcelize
data class RecordEntity(
    val conditions: String? = null,
    val orderTime: String? = null,
    val consultType: Int? = null,
    val status: Int? = null,
    val images: String? = null,
    var isExpansion: Boolean = false
) : Parcelable
