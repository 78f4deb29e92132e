/*
 * Holds one optional id string as an immutable event payload with value equality.
 */
package com.draneria.base.entity

data class MessageEvent(val id:String?)
