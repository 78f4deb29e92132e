package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A published article in the knowledge feed (科普列表): cover (a picture or a video), title, views and collections.
 */
@Parcelize
data class StrategyEntity(
    val id: String? = null,
    val imgUrl: String? = null,
    val name: String? = null,
    val seeCount: Int? = null,
    val collectCount: Int? = null
) : Parcelable
