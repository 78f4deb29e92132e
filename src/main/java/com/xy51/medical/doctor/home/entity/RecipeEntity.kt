package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 处方详情 (ApiHome.getRecipeInfo): its fields arrive with the prescription screens that read them.
 */
@Parcelize
class RecipeEntity : Parcelable
