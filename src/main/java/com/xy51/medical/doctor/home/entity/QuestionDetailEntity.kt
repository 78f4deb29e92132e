package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 随访调研结果 (body of ApiHome.addQuestion): its fields arrive with the survey screen that fills it.
 */
@Parcelize
class QuestionDetailEntity : Parcelable
