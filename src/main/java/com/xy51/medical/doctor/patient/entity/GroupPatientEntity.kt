package com.xy51.medical.doctor.patient.entity

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One of the doctor's patients as the patient lists show it; isSelect marks it in the selection screens.
 */
@Parcelize
data class GroupPatientEntity(
    val id: String = "",
    val name: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val avatar: String? = null,
) : Parcelable {
    @IgnoredOnParcel
    var isSelect: Boolean = false
}
