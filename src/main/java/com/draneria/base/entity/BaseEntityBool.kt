/*
 * Holds an integer code, an optional message and an optional boolean.
 */
package com.draneria.base.entity

data class BaseEntityBool (

    val code: Int,

    val message: String?,

    val data: Boolean?

)
