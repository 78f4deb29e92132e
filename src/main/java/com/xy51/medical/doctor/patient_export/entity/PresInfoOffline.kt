/*
 * Serializable record of one item's name, code, specification, dose, route, period and frequency,
 * tied to id and medId; every field is nullable and defaults to null, so any subset can be filled.
 */
package com.xy51.medical.doctor.patient_export.entity

import java.io.Serializable

data class PresInfoOffline(
    val id: Long? = null,
    val medId: Long? = null,
    val billType: String? = null,
    val itemName: String? = null,
    val itemCode: String? = null,
    val itemSpec: String? = null,
    val itemDose: String? = null,
    val itemSingleDose: String? = null,
    val itemRoute: String? = null,
    val itemPeriod: String? = null,
    val itemFrequency: String? = null,
    ) : Serializable
