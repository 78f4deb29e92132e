/*
 * Plain-function and Context-extension wrappers that forward to the helpers' other forms without
 * changing the result.
 */
package com.draneria.base.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.draneria.base.R

/*
 * The other call forms of ParamsUtil's helpers, as their callers write them.
 */

fun sex(sex: String?): String = sex.sex()

fun age(birthday: String?): String = birthday.age()

fun f2y(fen: Int?): String = fen.f2y()

fun f2y(fen: Long?): String = fen.f2y()

fun removeZero(value: Double?): String? = value.removeZero()

/**
 * The refresh layout becomes the receiver of finish.
 */
fun finish(refresh: SmartRefreshLayout, list: List<*>, adapter: BaseQuickAdapter<*, *>) = refresh.finish(list, adapter)

/**
 * The receiver becomes the context argument of getEmptyView.
 */
fun Context.getEmptyView(recyclerView: RecyclerView): View = getEmptyView(this, recyclerView)

/**
 * layoutId defaults to adapter_footer, and the receiver is passed on as the context.
 */
fun Context.getFooterView(recyclerView: RecyclerView, layoutId: Int = R.layout.adapter_footer): View =
    getFooterView(this, recyclerView, layoutId)
