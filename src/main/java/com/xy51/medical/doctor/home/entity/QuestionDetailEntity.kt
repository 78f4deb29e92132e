package com.xy51.medical.doctor.home.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 随访调研: the survey with its questions (type 1 single choice, 2 multiple choice) and their options; sent back to
 * ApiHome.addQuestion with the chosen options marked isSelect.
 */
@Parcelize
data class QuestionDetailEntity(
    val id: String? = null,
    val name: String? = null,
    val remark: String? = null,
    val activeStatus: Int? = null,
    val questions: List<Question>? = null
) : Parcelable {

    @Parcelize
    data class Question(
        val id: String? = null,
        val title: String? = null,
        val type: Int? = null,
        val options: List<Option>? = null
    ) : Parcelable

    @Parcelize
    data class Option(
        val id: String? = null,
        val content: String? = null,
        var isSelect: Boolean = false
    ) : Parcelable
}
