/*
 * A TextView that ORs the underline flag into its paint flags when it is built, keeping any flags
 * already set.
 */
package com.xy51.medical.doctor.home.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text drawn underlined, as a link.
 */
class UnderlinedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        // The flag lives on the paint, so text set later is also drawn underlined.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
