package com.xy51.medical.doctor.patient.entity

/**
 * The recipients being picked: the patient ids and the group they were picked from ("" for none).
 */
class SelectEntity {
    val list: MutableList<String> = mutableListOf()
    var groupId: String = ""
}
