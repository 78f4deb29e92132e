package com.draneria.base.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView

/**
 * 渐隐渐显与展开动画
 */
object AnimationUtil {

    private const val DURATION = 300L

    /** show comes and fades in, hide fades out and goes */
    fun alphaAnimation(show: View, hide: View) {
        hide.startAnimation(AlphaAnimation(1f, 0f).apply { duration = DURATION })
        hide.visibility = View.GONE
        show.visibility = View.VISIBLE
        show.startAnimation(AlphaAnimation(0f, 1f).apply { duration = DURATION })
    }

    /** the text is replaced and fades in */
    fun showAlphaAnimation(tv: TextView, text: String) {
        tv.text = text
        tv.startAnimation(AlphaAnimation(0f, 1f).apply { duration = DURATION })
    }

    /** the hint is replaced and fades in */
    fun showHintAlphaAnimation(tv: TextView, hint: String) {
        tv.hint = hint
        tv.startAnimation(AlphaAnimation(0f, 1f).apply { duration = DURATION })
    }

    /** a gone view is shown, growing from no height to its own */
    fun expand(v: View) {
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val target = v.measuredHeight
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        v.startAnimation(object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (target * interpolatedTime).toInt()
                v.requestLayout()
            }
        }.apply { duration = DURATION })
    }
}
