package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A department of a hospital; the first level holds its sub-departments in children. isChecked marks the picked row.
 */
@Parcelize
data class DepartmentEntity(
    val id: String? = null,
    val name: String? = null,
    var isChecked: Boolean = false,
    val children: List<DepartmentEntity>? = null
) : Parcelable
