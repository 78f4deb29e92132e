package com.draneria.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The signed-in doctor's profile.
 * qualificationsStatus: 0 not certified, 1 in review, 2 certified, 9 failed; medicinerType: 1 Western, 2 Chinese.
 */
@Parcelize
data class UserInfoEntity(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val titleName: String? = null,
    val workingHospitalName: String? = null,
    val qualificationsStatus: Int? = null,
    val medicinerType: Int? = null,
    val identityType: Int? = null,
    val identityDoctorType: Int? = null,
    val answerTime: String? = null,
    val goodRate: String? = null,
    val serviceCount: Int? = null,
    val imId: String? = null
) : Parcelable
