package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One entry of the help centre; its text is read by id (RichTextImpl.helpInfo).
 */
@Parcelize
data class HelpEntity(
    val id: String? = null,
    val name: String? = null
) : Parcelable
