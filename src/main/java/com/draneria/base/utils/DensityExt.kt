package com.draneria.base.utils

/** dp to px on this screen */
fun Float.dp2px(): Int = dp2px(this)
