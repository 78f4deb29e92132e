/*
 * Builds a privacy prompt. spannable marks ranges of a text with TextViewURLSpan. initPrivacy
 * places such text in a non-cancelable MaterialDialog custom layout with a title and two buttons.
 * LinkMovementMethod is set on the content view so clickable spans in it receive taps.
 */
package com.draneria.base.dialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.draneria.base.R

/**
 * index 中成对给出起止位置，为每一段设置可点击的 [TextViewURLSpan]
 */
fun String.spannable(
    index: IntArray,
    color: Int,
    callback: Callback?
): SpannableStringBuilder {
    var pos = 0
    var spanPos = 0
    var curStart = 0
    val privacySpan = SpannableStringBuilder(this)
    // Even positions of index open a range and odd positions close it. For example, [2, 6, 10, 14]
    // spans 2..6 with pos 0 and 10..14 with pos 1. A trailing unpaired start is dropped.
    for (end in index) {
        if (pos % 2 == 0) {
            curStart = end
        } else {
            privacySpan.setSpan(
                TextViewURLSpan(
                    color, textUnderLine = false, pos = spanPos,
                    callback = callback
                ),
                curStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanPos++
        }
        pos++
    }
    return privacySpan
}


fun MaterialDialog.initPrivacy(
    title: String = context.getString(R.string.base_hint),
    content: SpannableStringBuilder,
    onClickListener: View.OnClickListener
): MaterialDialog {

    customView(
        R.layout.dialog_privacy,
        noVerticalPadding = true
    )
    cornerRadius(8f)
    cancelable(false)
    findViewById<AppCompatTextView>(R.id.tvTitle).let {
        it.text = title
    }
    findViewById<AppCompatTextView>(R.id.tvContent).let {
        it.movementMethod = LinkMovementMethod.getInstance()
        it.text = content
    }
    // Cancel and confirm share one listener, so it has to tell them apart by the clicked view.
    findViewById<AppCompatTextView>(R.id.tvCancel).let {
        it.setOnClickListener(onClickListener)
    }
    findViewById<AppCompatTextView>(R.id.tvConfirm).let {
        it.setOnClickListener(onClickListener)
    }
    return this
}
