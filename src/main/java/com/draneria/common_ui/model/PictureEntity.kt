package com.draneria.common_ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One picture of [com.draneria.common_ui.PictureActivity]. */
@Parcelize
data class PictureEntity(val url: String?) : Parcelable
