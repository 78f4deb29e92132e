/*
 * Parcelable member record: id, name and avatar strings plus an integer memberType.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupMember(
    val memberId: String,
    val memberName: String,
    val memberAvatar: String,
    val memberType: Int
) : Parcelable
