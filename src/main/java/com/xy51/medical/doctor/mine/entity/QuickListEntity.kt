package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A quick phrase of the category cid (named cidName); isDefault "1" marks a phrase the doctor cannot change.
 */
@Parcelize
data class QuickListEntity(
    val cid: String? = null,
    val content: String? = null,
    val isDefault: String? = null,
    val id: String? = null,
    val cidName: String? = null,
    val sort: Int? = null
) : Parcelable
