package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 处方详情 (ApiHome.getRecipeInfo): the form of a prescription already written; fromType 2 marks one to be changed.
 */
@Parcelize
data class RecipeEntity(
    val patientName: String? = null,
    val sex: String? = null,
    val chiefComplaint: String? = null,
    val diagnosis: String? = null,
    val diagnosisCode: String? = null,
    val opinion: String? = null,
    val fromType: Int? = null,
    val child: MutableList<TemplateListEntity.Info>? = null,
    val herbalChild: HistoryRecipeEntity.HerbalChild? = null,
) : Parcelable
