package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 处方卡片详情 (ApiHome.recipeCardInfo, the same reply as RecipeEntity): status 0 待签名, 1 待审核, 2 审核通过, 3 已驳回
 * (with the reason); child holds western drugs, herbalChild the herbs; imgUrl is the e-prescription PDF and
 * checkDocuments the patient's check documents.
 */
@Parcelize
data class RecipeCardInfoEntity(
    val id: String? = null,
    val status: Int? = null,
    val patientName: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val diagnosis: String? = null,
    val child: List<TemplateListEntity.Info>? = null,
    val herbalChild: HistoryRecipeEntity.HerbalChild? = null,
    val imgUrl: String? = null,
    val reason: String? = null,
    val checkDocuments: List<CheckDocument>? = null
) : Parcelable
