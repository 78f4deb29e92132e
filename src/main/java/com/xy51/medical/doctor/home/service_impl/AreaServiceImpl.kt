package com.xy51.medical.doctor.home.service_impl

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.draneria.network.HttpManager
import com.lannevan.home_export.entity.ProvinceEntity
import com.lannevan.home_export.service.AreaService
import com.xy51.medical.doctor.home.api.ApiHome
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

/**
 * 省市数据: provinces, and the cities of a province, from the server.
 */
class AreaServiceImpl : AreaService {

    override fun init(context: Context?) {
    }

    override fun getProvince(callback: AreaService.AreaCallback) {
        load(HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).getProvinceAll(), callback)
    }

    override fun getCity(code: String, callback: AreaService.AreaCallback) {
        load(HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).getCity(code), callback)
    }

    private fun load(request: Observable<ResponseBody>, callback: AreaService.AreaCallback) {
        request.compose(HttpManager.rxUd()).subscribe({
            val reply = JSONObject.parseObject(it.string())
            if (reply.getIntValue("code") == 200) {
                // Gson, not fastjson: fastjson finds no value for isChecked (absent from the reply) and fails to build the entity
                callback.success(Gson().fromJson(reply.getString("data"), Array<ProvinceEntity>::class.java).toMutableList())
            } else {
                callback.error(reply.getString("message") ?: "")
            }
        }, { callback.error(it.message ?: "") })
    }
}
