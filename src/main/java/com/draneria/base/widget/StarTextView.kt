/*
 * A TextView that puts an asterisk in a font color before its startText attribute, built as HTML
 * so that only the star is colored.
 */
package com.draneria.base.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.draneria.base.R

/**
 *
 *  @Description   StarTextView.kt
 */
class StarTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarTextView)
        val text = typedArray.getString(R.styleable.StarTextView_startText)
        typedArray.recycle()
        // Without the attribute, this class sets no text.
        text?.let { setStarText(it) }
    }

    private fun setStarText(text: String) {
        val star = "<font color='#FF0000'>*</font>"
        // The whole string goes through Html.fromHtml, so any markup in the attribute text is
        // interpreted as well.
        setText(Html.fromHtml("$star$text"))
    }
}
