package com.xy51.medical.doctor.patient.api

/**
 * Paths of the patients part that no other code names; they follow their neighbours' naming
 * (/hospital/doctor/patient/…, /hospital/doctor/group/…). The remark and a patient's groups use
 * home's Api.changePatientNode and Api.updateGroup.
 */
object PatientApi {
    // 患者详情，路径后接患者id
    const val patientInfo = "/hospital/doctor/patient/info/"

    // 全部患者（不分页），可按分组
    const val patientAllList = "/hospital/doctor/patient/allList"

    // 分组列表，附全部患者人数
    const val groupList = "/hospital/doctor/group/list"

    // 新建分组
    const val groupAdd = "/hospital/doctor/group/add"

    // 修改分组名称
    const val groupUpdate = "/hospital/doctor/group/update"

    // 删除分组，路径后接分组id
    const val groupDelete = "/hospital/doctor/group/delete/"

    // 分组内的患者（分页），可按姓名
    const val groupPatientList = "/hospital/doctor/group/patientList"

    // 群发消息
    const val groupSend = "/hospital/doctor/group/sendMessage"

    // 群发记录（分页），可按关键字
    const val groupSendList = "/hospital/doctor/group/messageList"

    // 群发详情，路径后接消息id
    const val groupSendInfo = "/hospital/doctor/group/messageInfo/"
}
