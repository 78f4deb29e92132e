/*
 * Names a draft by a nullable conId and nullable presType; not Parcelable.
 */
package com.xy51.medical.doctor.home.entity

data class DeletePresDraftEntity(
    val conId: String?,
    val presType: Int?//: 0 西药 1 中药
)
