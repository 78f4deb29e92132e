package com.xy51.medical.doctor.mine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 认证资料: the avatar and the four certificate groups, each a comma-joined list of stored files.
 */
@Parcelize
data class ParamAuth(
    val academicUrl: String? = null,// 学位证书
    val avatar: String? = null,
    val educationUrl: String? = null,// 学历证书
    val practiceUrl: String? = null,// 医师执业证书
    val qualificationsUrl: String? = null,// 执业证书
) : Parcelable
