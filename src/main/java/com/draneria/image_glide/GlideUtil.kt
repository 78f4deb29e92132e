/*
 * Loads image URLs into ImageViews with Glide, either as they come or centre-cropped with rounded
 * corners and an optional placeholder. The ImageView extensions forward to the two plain
 * functions.
 */
package com.draneria.image_glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object GlideUtil {
    fun loadImage(iv: ImageView, url: String?) {
        Glide.with(iv).load(url).into(iv)
    }

    /** Loads [url] centre-cropped with corners rounded by [radiusPx]. */
    fun loadImageCircle(iv: ImageView, url: String?, radiusPx: Int, placeholder: Drawable? = null) {
        Glide.with(iv).load(url).placeholder(placeholder).transform(CenterCrop(), RoundedCorners(radiusPx)).into(iv)
    }

    /**
     * Without its own JVM name, this extension compiles to the same signature as
     * loadImage(ImageView, String), and the two would clash.
     */
    @JvmName("loadImageInto")
    fun ImageView.loadImage(url: String?) = loadImage(this, url)

    @JvmName("loadImageCircleInto")
    fun ImageView.loadImageCircle(url: String?, radiusPx: Int) = loadImageCircle(this, url, radiusPx)
}
