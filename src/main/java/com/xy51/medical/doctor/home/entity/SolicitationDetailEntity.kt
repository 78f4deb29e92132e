package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A doctor who joined a solicitation: name, sex ("1" male), birthday (yyyy-MM-dd), mobile.
 */
@Parcelize
data class SolicitationDetailEntity(
    val name: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val mobile: String? = null
) : Parcelable
