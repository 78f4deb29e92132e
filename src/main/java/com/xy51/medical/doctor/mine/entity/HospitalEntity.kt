package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of hospitals and how many match in all.
 */
@Parcelize
data class HospitalEntity(
    val list: List<HospitalItem>? = null,
    val total: Int? = null
) : Parcelable
