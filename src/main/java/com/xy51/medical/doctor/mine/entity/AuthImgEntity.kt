package com.xy51.medical.doctor.mine.entity

/**
 * One tile of a certificate group: a picture's path, or (isSelect) the tile that adds pictures.
 */
data class AuthImgEntity(val path: String? = null, val isSelect: Boolean = false)
