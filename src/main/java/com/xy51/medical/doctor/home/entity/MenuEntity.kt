package com.xy51.medical.doctor.home.entity

/**
 * One menu tile: icon and label; flag 1 shows badgeText as a badge.
 */
data class MenuEntity(
    val cover: Int,
    val content: String,
    var flag: Int = 0,
    var badgeText: String? = null,
)
