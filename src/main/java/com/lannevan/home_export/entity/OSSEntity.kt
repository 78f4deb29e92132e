package com.lannevan.home_export.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An uploaded file: key is its name in storage, url where it can be read.
 */
@Parcelize
data class OSSEntity(
    var key: String? = null,
    var url: String? = null
) : Parcelable
