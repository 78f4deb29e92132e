/*
 * Parcelable url and key pair that can travel in Bundles.
 */
package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckDocument(
    val url: String,
    val key: String
) : Parcelable
