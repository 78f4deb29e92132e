/*
 * Reads system display metrics: screenWidth once at class load, and getScreenWidth on each call.
 */
package com.draneria.utils

import android.content.res.Resources

object ScreenUtils {
    /** Screen width in pixels. */
    @JvmField
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Adding 0.5 rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 28.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
