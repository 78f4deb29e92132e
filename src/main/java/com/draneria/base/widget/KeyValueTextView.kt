/*
 * Shows a key and a value in two TextViews inflated from a layout into this FrameLayout. Both
 * texts start from optional XML attributes, and only the value can be changed later through
 * setValueText.
 */
package com.draneria.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.draneria.base.R

/**
 *
 *  @Description  KeyValueTextView
 */
class KeyValueTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val textView1: TextView
    private val textView2: TextView

    init {
        // When the view is built in code without attrs, the typed array is null, so both texts
        // stay null and the views show empty text. Resources.obtainAttributes does not resolve
        // theme attributes.
        val typedArray = attrs?.let { context.resources.obtainAttributes(it, R.styleable.KeyValueTextView) }
        val key = typedArray?.getString(R.styleable.KeyValueTextView_keyText)
        val value = typedArray?.getString(R.styleable.KeyValueTextView_valueText)
        typedArray?.recycle()

        val view = LayoutInflater.from(context).inflate(R.layout.view_kv_text, this, true)
        textView1 = view.findViewById(R.id.tvTKey)
        textView2 = view.findViewById(R.id.tvValue)
        textView1.text = key
        textView2.text = value
    }

    fun setValueText(text: String?) {
        textView2.text = text
    }
}
