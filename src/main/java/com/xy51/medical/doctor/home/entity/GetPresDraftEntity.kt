/*
 * Carries a single non-null conId; not Parcelable, unlike nearby entities.
 */
package com.xy51.medical.doctor.home.entity

data class GetPresDraftEntity(
    val conId : String
)
