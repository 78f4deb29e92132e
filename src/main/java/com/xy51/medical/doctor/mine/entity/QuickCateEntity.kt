package com.xy51.medical.doctor.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A quick-phrase category. isDefault 1 marks the category the doctor cannot delete; isSort and isSelect are the
 * screens' own flags (being dragged, the category picked).
 */
@Parcelize
data class QuickCateEntity(
    var id: String? = null,
    var name: String? = null,
    var isDefault: Int? = null,
    var isSort: Boolean? = false,
    var isSelect: Boolean? = false
) : Parcelable
