package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One of the doctor's articles (科普文章): the rows of 我的文章 and 草稿箱, and the article being edited (content,
 * category, type 1 pictures / 2 one video, imgList the uploaded files; status 0 draft, 1 under review, 2 published).
 */
@Parcelize
data class ArticleEntity(
    val id: String? = null,
    val name: String? = null,
    val imgUrl: String? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val content: String? = null,
    val cateId: String? = null,
    val cateName: String? = null,
    val type: Int? = null,
    val imgList: List<String>? = null,
    val status: Int? = null
) : Parcelable
