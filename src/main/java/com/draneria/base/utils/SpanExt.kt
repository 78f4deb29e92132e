package com.draneria.base.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.TextView

/**
 * Shows String with the characters from IndexStart to IndexEnd (exclusive) drawn textSizeMultiple times as large.
 */
fun TextView.setSpanSize(String: String, IndexStart: Int, IndexEnd: Int, textSizeMultiple: Float) {
    text = SpannableString(String).apply {
        setSpan(RelativeSizeSpan(textSizeMultiple), IndexStart, IndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
