package com.draneria.base.http

import com.draneria.base.entity.DictionaryEntity
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi

/**
 * 字典数据: the entries of one dictionary group (education, yf, pd, jf, ff, ...), delivered as a list to observer.
 */
fun dictionaryData(type: String, observer: BaseResponse<DictionaryEntity>) {
    HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
        .get("/system/m/dictionary/group", mutableMapOf("code" to type))
        .compose(HttpManager.rxUd())
        .subscribe(observer)
}
