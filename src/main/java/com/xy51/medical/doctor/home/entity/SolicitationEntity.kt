package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 意见征集: status 0 not started, 1 open, 2 expired; isCanjia 1 once the doctor joined. The detail adds the doctors who
 * joined (list).
 */
@Parcelize
data class SolicitationEntity(
    val id: String? = null,
    val imgUrl: String? = null,
    val name: String? = null,
    val content: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val isCanjia: Int? = null,
    val status: Int? = null,
    val list: List<SolicitationDetailEntity>? = null
) : Parcelable
