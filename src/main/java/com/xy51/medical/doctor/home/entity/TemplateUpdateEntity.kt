package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 处方模板上传结果 (ApiHome.templateUpload).
 */
@Parcelize
data class TemplateUpdateEntity(val templateUrl: String? = null) : Parcelable
