package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The doctor's consultation services: price in fen and whether it is open, for speed, image-text, voice and video
 * consultations; the remote clinic has a switch only. A field left null is not changed by editDoctorPrice.
 */
@Parcelize
data class PriceServiceEntity(
    val fastPrice: Int? = null,
    val fastStatus: Boolean? = null,
    val imgPrice: Int? = null,
    val imgStatus: Boolean? = null,
    val voicePrice: Int? = null,
    val voiceStatus: Boolean? = null,
    val videoPrice: Int? = null,
    val videoStatus: Boolean? = null,
    val remoteStatus: Boolean? = null
) : Parcelable
