package com.draneria.base.dialog

/**
 * Told which clickable part of a text was tapped: pos counts the parts from 0.
 */
interface Callback {
    fun onClick(pos: Int)
}
