/*
 * Supplies fragments with a loading view from global_loading_layout, inflated with no parent, so
 * the root's layout_ attributes are dropped.
 */
package com.draneria.base.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.draneria.base.R
import com.draneria.mvp.holder.IFragmentSetting

/**
 * Every fragment's loading view.
 */
class BaseFragmentSetting : IFragmentSetting {
    override fun loadingView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.global_loading_layout, null)
}
