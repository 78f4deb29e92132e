/*
 * Draws the image clipped to a circle centred in the view, rebuilding the circular path from the
 * current width and height on each draw.
 */
package com.xy51.medical.doctor.home.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class CircleImageView : AppCompatImageView {

    private val path = Path()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        path.reset()
    }

    override fun onDraw(canvas: Canvas) {
        // The shorter side sets the radius, so a 200x100 view gets radius 50 centred at (100, 50).
        val radius = Math.min(width, height) / 2f
        path.reset()
        path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW)
        // Clipping before super.onDraw limits the image to the circle.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
