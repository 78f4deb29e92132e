/*
 * A serializable record of one item's name, value and unit, with all fields optional.
 */
package com.xy51.medical.doctor.patient_export.entity

import java.io.Serializable

data class ObjectiveOffline(
    val id: Long? = null,
    val medId: Long? = null,
    val itemName: String? = null,
    val itemValue: String? = null,
    val itemUnit: String? = null,
) : Serializable
