package com.draneria.base.ext

/**
 * Parses the string as an Int; any string that is not a valid Int yields Int.MAX_VALUE.
 * [defaultValue] does not affect the result.
 */
fun String.toIntMax(defaultValue: Int = 0): Int {
    // Any input that fails Int parsing, including an empty string or an out-of-range number, maps
    // to Int.MAX_VALUE.
    return try {
        this.toInt()
    } catch (e: NumberFormatException) {
        Int.MAX_VALUE
    }
}
