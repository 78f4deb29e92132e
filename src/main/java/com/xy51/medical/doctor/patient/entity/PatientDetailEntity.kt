package com.xy51.medical.doctor.patient.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A patient as the detail shows it: the groups as comma lists of names and ids, the histories as comma lists.
 */
@Parcelize
data class PatientDetailEntity(
    val id: String = "",
    val name: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val avatar: String? = null,
    val remark: String? = null,
    val groupName: String? = null,
    val groupIds: String? = null,
    val allergyContent: String? = null,
    val historyContent: String? = null,
) : Parcelable
