package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 问诊消息 (GET getDocConIndexOrderList): no field is read yet.
 */
@Parcelize
class DoctorMsgEntity : Parcelable
