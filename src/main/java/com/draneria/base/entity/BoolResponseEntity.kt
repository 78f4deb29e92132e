/*
 * Same shape as BaseEntityBool: code, optional message, optional boolean data.
 */
package com.draneria.base.entity

data class BoolResponseEntity(
    val code: Int,

    val message: String?,

    val data: Boolean?
)
