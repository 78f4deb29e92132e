package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 我的收入: the doctor's income in fen, in all and this month, and the bank card it is paid to (null when none).
 */
@Parcelize
data class IncomeEntity(
    val totalIncome: Long? = null,
    val monthIncome: Long? = null,
    val bankName: String? = null,
    val cardId: String? = null
) : Parcelable
