package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The doctor's personal information as filled in (UserInfoEditorActivity) and shown (UserInfoActivity).
 * qualificationsStatus: 0 not certified, 1 in review, 2 certified, 9 failed.
 */
@Parcelize
data class DoctorInfoEntity(
    val name: String? = null,
    val avatar: String? = null,
    val idCard: String? = null,
    val birthday: String? = null,
    val workingHospitalName: String? = null,
    val deptName: String? = null,
    val titleName: String? = null,
    val education: String? = null,
    val specialty: String? = null,
    val intro: String? = null,
    val deptHosId: String? = null,
    val qualificationsStatus: Int? = null
) : Parcelable
