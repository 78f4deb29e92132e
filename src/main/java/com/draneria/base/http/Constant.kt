/*
 * Holds the paging size (LIMIT, 10 items per page) and short string keys.
 */
package com.draneria.base.http

object Constant {
    const val LIMIT = 10
    const val JF_KEY = "jf"
    const val FF_KEY = "ff"
    const val MBLX_KEY = "mblx"
    const val DCYLDW_KEY = "dcyldw"
    const val ZLDW_KEY = "zldw"
    const val YF_KEY = "yf"
    const val PD_KEY = "pd"
    const val YSZC_KEY = "yszc"
}
