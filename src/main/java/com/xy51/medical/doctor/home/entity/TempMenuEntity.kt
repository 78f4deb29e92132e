/*
 * Menu entry data: an Int cover, text, and mutable Ints defaulting to 1 and 0.
 */
package com.xy51.medical.doctor.home.entity

data class TempMenuEntity(
    val cover: Int,
    val content: String,
    var scheduling: Int = 1,
    var presNoPass: Int = 0,
)
