/*
 * Strips a comma prefix from a Base64 string, decodes it and loads the bytes into an image view
 * with Glide, showing a given drawable if loading fails.
 */
package com.xy51.medical.doctor.login.ext

import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide

fun ImageView.loadBase64ForError(base64: String, @DrawableRes errorId: Int) {
    Glide.with(this.context)
        .load(Base64.decode(base64Convert(base64), Base64.DEFAULT))
        .error(errorId)
        .into(this)
}


fun base64Convert(str: String): String {
    // Returns empty unless the input splits into exactly two comma parts, so "a,b" yields "b".
    return if (TextUtils.isEmpty(str)) "" else {
        val splits = str.split(",")
        if (splits.size != 2) "" else splits[1]
    }
}
