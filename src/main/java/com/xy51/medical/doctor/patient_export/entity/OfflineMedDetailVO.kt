/*
 * Serializable holder for one offline visit's full detail: patient, doctor and hospital, free-text
 * history and assessment fields, diagnosis, plus nested prescription and objective lists; Java
 * serialization of an instance only succeeds if those list elements are serializable too.
 */
package com.xy51.medical.doctor.patient_export.entity

import java.io.Serializable

/**
 * Every property defaults to null, so partial data is accepted.
 */
data class OfflineMedDetailVO(
    val id:Long? = null,
    val name:String? = null,
    val sex:String? = null,
    val age:Int? = null,
    val doctorName:String? = null,
    val hospitalName:String? = null,
    val hospitalCode:String? = null,
    val code:String? = null,
    val chiefComplaint:String? = null,
    val piHistory:String? = null,
    val historyContent:String? = null,
    val allergicHistory:String? = null,
    val familyHistory:String? = null,
    val objectiveHistoryDesc:String? = null,
    val assessmentDesc:String? = null,
    val healthGuidance:String? = null,
    val diagnosis:String? = null,
    val symptom:String? = null,
    val presInfoList:List<PresInfoOffline>? = null,
    val objectiveOfflineList:List<ObjectiveOffline>? = null,
) : Serializable
