package com.draneria.base.entity

/**
 * The reply envelope of a page: data holds the list.
 */
data class BaseListEntity<T>(
    var code: Int = 0,
    var message: String? = null,
    var data: PageEntity<T>? = null
)

data class PageEntity<T>(
    var list: List<T>? = null,
    var total: Int = 0
)
