package com.xy51.medical.doctor.home.entity

import java.io.Serializable

/**
 * Mutually exclusive herbs: skuId of a newly added herb → the skuNames it must not be prescribed with.
 */
data class MutexMapEntity(val map: Map<String, List<String>>? = null) : Serializable
