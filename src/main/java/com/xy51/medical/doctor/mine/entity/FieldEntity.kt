package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A field of expertise (a disease the department treats); isSelect marks the ticked ones.
 */
@Parcelize
data class FieldEntity(
    val content: String? = null,
    override var isSelect: Boolean = false
) : Parcelable, SelectEntity
