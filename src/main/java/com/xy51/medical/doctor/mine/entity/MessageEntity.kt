package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One message of the doctor: moduleType says what it is about (2 consultation, 3 prescription [parentId], 4 survey
 * [parentId], else text only); status 0 unread, 1 read.
 */
@Parcelize
data class MessageEntity(
    val id: String? = null,
    val moduleType: Int? = null,
    val parentId: String? = null,
    val title: String? = null,
    val content: String? = null,
    val createTime: String? = null,
    val status: Int? = null
) : Parcelable
