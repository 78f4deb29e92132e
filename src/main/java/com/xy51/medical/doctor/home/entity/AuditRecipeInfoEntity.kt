package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 审方/处方记录详情 (ApiHome.auditRecipeInfo, recordRecipeInfo): its fields arrive with the audit screens that read them.
 */
@Parcelize
class AuditRecipeInfoEntity : Parcelable
