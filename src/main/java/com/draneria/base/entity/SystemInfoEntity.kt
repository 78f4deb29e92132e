package com.draneria.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A document of the system (privacy policy, agreements, ...): content is HTML.
 */
@Parcelize
data class SystemInfoEntity(
    val title: String? = null,
    val content: String? = null
) : Parcelable
