package com.xy51.medical.doctor.push

/**
 * The "params" JSON of a push message: the id of the object it is about and the id of the message itself.
 */
data class Params(val id: String? = null, val messageId: String? = null)
