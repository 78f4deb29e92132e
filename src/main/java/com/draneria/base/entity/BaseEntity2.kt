package com.draneria.base.entity

/**
 * The reply envelope with one object as data.
 */
data class BaseEntity2<T>(
    val code: Int,
    val message: String?,
    val data: T?
)
