package com.xy51.medical.doctor.home.entity

/**
 * One row of the audit list (Api.auditList) and of the prescription records (Api.recordList): status 1 待审核,
 * 2 审核通过, 3 已驳回; checkStatus tells whether this doctor may still check it. presType 0 is western, else herbal.
 */
data class AuditListEntity(
    val id: String = "",
    val status: Int = 0,
    val checkStatus: Boolean = false,
    val presType: Int? = null,
    val patientName: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val diagnosis: String? = null,
    val createTime: String? = null
)
