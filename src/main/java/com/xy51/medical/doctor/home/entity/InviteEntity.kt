package com.xy51.medical.doctor.home.entity

/**
 * A doctor this doctor invited: name, avatar, mobile, hospital, when; status 1 registered, 2 certified.
 */
data class InviteEntity(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val mobile: String? = null,
    val hospitalName: String? = null,
    val status: Int? = null,
    val createTime: String? = null
)
