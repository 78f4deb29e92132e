package com.xy51.medical.doctor.home.entity

/**
 * One tile of the article's pictures: an uploaded picture or video (type 2) at imgUrl, or the add tile (isAdd).
 */
data class SelectImgEntity(
    val isAdd: Boolean = false,
    val type: Int = 1,
    val imgUrl: String = ""
)
