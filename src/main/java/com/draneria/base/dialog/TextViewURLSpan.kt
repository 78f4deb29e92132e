package com.draneria.base.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable part of a text drawn in color, underlined when textUnderLine; a tap reports pos to callback.
 */
class TextViewURLSpan(
    private val color: Int,
    private val textUnderLine: Boolean,
    private val pos: Int,
    private val callback: Callback?
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = textUnderLine
    }

    override fun onClick(widget: View) {
        callback?.onClick(pos)
    }
}
