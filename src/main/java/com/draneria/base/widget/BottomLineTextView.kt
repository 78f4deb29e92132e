/*
 * A compound view that shows a TextView and a line view, inflated from a layout into this
 * LinearLayout. Text, color and size come from XML attributes in the constructor. setHzStyle later
 * recolors the text and the line together, while setHzEnabled toggles only the TextView's enabled
 * state.
 */
package com.draneria.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.draneria.base.R

class BottomLineTextView : LinearLayout {
    private lateinit var textView: TextView
    private lateinit var lineView: View

    /**
     * Only this two-argument constructor exists, so the view can be built from XML but not from
     * code with just a Context.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_text_view_with_line, this, true)

        textView = view.findViewById(R.id.my_text_view)
        lineView = view.findViewById(R.id.my_line_view)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomLineTextView)
        val text = typedArray.getString(R.styleable.BottomLineTextView_customText)
        val textColor = typedArray.getColor(R.styleable.BottomLineTextView_customTextColor, Color.WHITE)
        val textSize = typedArray.getDimension(R.styleable.BottomLineTextView_customTextSize, -1f)
        typedArray.recycle()

        setText(text ?: "")
        // Color.WHITE doubles as the "unset" marker, so an explicit white in XML keeps the
        // layout's own color.
        if (textColor != Color.WHITE) {
            textView.setTextColor(textColor)
        }
        if (textSize != -1f) {
            // getDimension returns pixels and setTextSize(float) expects sp, so dividing by
            // scaledDensity converts back: 48px at scaledDensity 3 gives 16sp.
            textView.setTextSize(textSize / context.resources.displayMetrics.scaledDensity)
        }
    }

    fun setText(text: String) {
        textView.text = "$text"
    }

    /**
     * true applies color_999999 to both text and line, and false applies color_218DFF.
     */
    fun setHzStyle(isEnabled: Boolean){
        if(isEnabled){
            textView.setTextColor(resources.getColor(R.color.color_999999))
            lineView.setBackgroundResource(R.color.color_999999)
        }else{
            textView.setTextColor(resources.getColor(R.color.color_218DFF))
            lineView.setBackgroundResource(R.color.color_218DFF)
        }
    }
    fun setHzEnabled(isEnabled: Boolean){
        textView.isEnabled = isEnabled
    }
}
