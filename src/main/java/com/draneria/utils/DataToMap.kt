package com.draneria.utils

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken

// Whole numbers stay Long, so they are sent as 1, not 1.0.
private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

/** The fields of [obj] as a map (a JSON round trip); nested objects become maps and lists. Null fields are left out. */
fun dataToMap(obj: Any): Map<String, Any?> =
    gson.fromJson(gson.toJson(obj), object : TypeToken<Map<String, Any?>>() {}.type)

@JvmName("dataToMapOf")
fun Any.dataToMap(): Map<String, Any?> = dataToMap(this)
