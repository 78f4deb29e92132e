package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 医生名片: name, title, hospital, avatar and the QR code patients scan.
 */
@Parcelize
data class BusinessCardEntity(
    val name: String? = null,
    val titleName: String? = null,
    val hospitalName: String? = null,
    val avatar: String? = null,
    val qrCode: String? = null
) : Parcelable
