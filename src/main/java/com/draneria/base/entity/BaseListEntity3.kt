/*
 * Holds an integer code, an optional message and an optional list of T.
 */
package com.draneria.base.entity

data class BaseListEntity3<T>  (
    val code: Int,
    val message: String?,
    val data: List<T>?
)
