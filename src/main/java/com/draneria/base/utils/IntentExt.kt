/*
 * Intent builders that take no target, a Class or a reified type, either as a Context extension or
 * with the context passed in.
 */
package com.draneria.base.utils

import android.content.Context
import android.content.Intent

/**
 * Builds an Intent and lets block fill it (extras, flags, ...); the caller starts it.
 */
fun Context.intent(block: Intent.() -> Unit): Intent = Intent().apply(block)

fun Context.intent(distClass: Class<*>, block: Intent.() -> Unit = {}): Intent =
    Intent(this, distClass).apply(block)

/**
 * A receiver compiles to a first parameter, so without these JvmNames the overloads would clash on
 * the JVM.
 */
@JvmName("intentOf")
fun intent(context: Context, distClass: Class<*>, block: Intent.() -> Unit = {}): Intent =
    Intent(context, distClass).apply(block)

@JvmName("intentFor")
inline fun <reified T> Context.intent(block: Intent.() -> Unit = {}): Intent =
    Intent(this, T::class.java).apply(block)

@JvmName("intentOfType")
inline fun <reified T> intent(context: Context, block: Intent.() -> Unit = {}): Intent =
    Intent(context, T::class.java).apply(block)
