package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 审方/处方记录详情 (ApiHome.auditRecipeInfo, recordRecipeInfo). presType 0 is a western prescription (child),
 * any other an herbal one (herbalChild). avatar, doctorName and doctorCheckTime are the checker's, reason the
 * rejection's.
 */
@Parcelize
class AuditRecipeInfoEntity(
    val presType: Int? = null,
    val child: List<TemplateListEntity.Info>? = null,
    val herbalChild: HistoryRecipeEntity.HerbalChild? = null,
    val patientName: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val diagnosis: String? = null,
    val avatar: String? = null,
    val doctorName: String? = null,
    val doctorCheckTime: String? = null,
    val reason: String? = null,
    val imgUrl: String? = null
) : Parcelable
