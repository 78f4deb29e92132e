package com.xy51.medical.doctor.patient.entity

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One of the doctor's patient groups with how many patients it holds; isSelect marks it in the pickers.
 */
@Parcelize
data class GroupListEntity(
    val id: String = "",
    val name: String = "",
    val patientNum: Int = 0,
) : Parcelable {
    @IgnoredOnParcel
    var isSelect: Boolean = false
}
