package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A published article in 文章中心 (相关推荐): cover, title, views and collections.
 */
@Parcelize
data class RecommendEntity(
    val id: String? = null,
    val imgUrl: String? = null,
    val name: String? = null,
    val seeCount: Int? = null,
    val collectCount: Int? = null
) : Parcelable
