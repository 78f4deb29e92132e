/*
 * Callers get province lists, or a province's cities by its code, through AreaCallback: success
 * with the list, or error with a message.
 */
package com.lannevan.home_export.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.lannevan.home_export.entity.ProvinceEntity

/**
 * 省市数据
 */
interface AreaService : IProvider {

    fun getProvince(callback: AreaCallback)

    fun getCity(code: String, callback: AreaCallback)

    interface AreaCallback {
        fun success(list: MutableList<ProvinceEntity>)
        fun error(error: String)
    }
}
