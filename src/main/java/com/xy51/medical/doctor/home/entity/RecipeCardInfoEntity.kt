package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 处方卡片详情 (ApiHome.recipeCardInfo): its fields arrive with the prescription-card screen that reads them.
 */
@Parcelize
class RecipeCardInfoEntity : Parcelable
