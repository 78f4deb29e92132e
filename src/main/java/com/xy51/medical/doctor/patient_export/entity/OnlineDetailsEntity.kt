/*
 * Holds one record of patient, consultation and prescription details as an immutable data class
 * with no behaviour of its own; equality, hashing, copy and toString are generated from every
 * constructor field.
 */
package com.xy51.medical.doctor.patient_export.entity

/**
 * Every field is nullable. Only downloadUrl has no default, so each caller must pass it, even as
 * null, while any other field left out stays null. The Boolean flags can therefore be true, false
 * or null.
 */
data class OnlineDetailsEntity(
    val downloadUrl: String?,
    val id: Long? = null,
    val prId: Long? = null,
    val prCode: String? = null,//单号
    val conId: Long? = null,//会诊id
    val name: String? = null,//患者姓名
    val sex: String? = null,//患者性别
    val age: Int? = null,//患者年龄
    val conditions: String? = null,//病情描述
    val medicalInstitutions: String? = null,//医疗机构
    val chiefComplaint: String? = null,//主诉
    val allergicHistory: String? = null,//过敏史
    val historyContent: String? = null,//个人史
    val fpFertility: String? = null,//生育相关病史
    val checkDocuments: String? = null,
    val diagnosis: String? = null,//诊断
    val remarks: String? = null,//备注
    val ttOpinion: String? = null,
    val doctorAdvice: String? = null,//医生建议
    val presType: Int? = null,//处方类型
    val isSmoking: Boolean? = null,//是否吸烟
    val isDrink: Boolean? = null,//是否饮酒
    val isFeritin: Boolean? = null,
    val isDislipidemia: Boolean? = null,//是否血脂异常
    val isDiabetes: Boolean? = null,//是否糖尿病
    val familyhis: String? = null,//家族史
    val piHistory: String? = null,//既往史
    val department: String? = null,//开单科室
    val doctorName: String? = null,//开单医生
    val createTime: String? = null,//创建时间
    val symptomaticType: String? = null,
    val imgUrl: String? = null
)
