/*
 * Supplies activities with their title bar and loading view, each inflated fresh on every call
 * with no parent, so the layout roots' layout_ attributes are ignored.
 */
package com.draneria.base.setting

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.draneria.base.R
import com.draneria.mvp.holder.IActivitySetting

/**
 * Every screen's title bar and loading view.
 */
class GlobalActivitySetting : IActivitySetting {
    override fun titleLayoutView(activity: Activity): View =
        LayoutInflater.from(activity).inflate(R.layout.global_title_layout, null)

    override fun loadingView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.global_loading_layout, null)
}
