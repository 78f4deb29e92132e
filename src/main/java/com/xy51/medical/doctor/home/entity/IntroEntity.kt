package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 科普首页头部 (GET /cms/doctor/know/listIntro): no field is read yet.
 */
@Parcelize
class IntroEntity : Parcelable
