/*
 * Holds one consultation record for a patient as a Parcelable, so it can be passed between Android
 * components.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The last three times default to "" rather than null when omitted. A caller can still pass null
 * explicitly, and the two subscribe times can be reassigned.
 */
@Parcelize
data class ConsultationEntity(
    val avatar: String?, val birthday: String?, val conditions: String?,
    val consultType: Int?, val id: String?, val name: String?,
    val paytime: String?, val sex: String?, val status: Int?,
    val userId: String?, val conTime: String?, val interrogationNumber:String?,
    val endConTime: String? = "", var subscribeTime: String? = "", var subscribeEndTime: String? = ""
) : Parcelable
