package com.draneria.base.utils

import android.content.res.Resources

/** dp to px on this screen */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
