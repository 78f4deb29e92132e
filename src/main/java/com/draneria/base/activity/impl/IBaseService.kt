/*
 * Retrofit interface for the base module's backend calls. The three CMS endpoints return the raw
 * ResponseBody for the caller to parse. The two hospital signing checks are declared to yield a
 * BaseEntity instead.
 */
package com.draneria.base.activity.impl

import com.draneria.base.entity.BaseEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IBaseService {
    /**
     * 查看消息详情
     */
    @GET("/cms/doctor/news/info")
    fun systemInfo(@Query("type") type: Int): Observable<ResponseBody>

    /**
     * 帮助文档
     */
    @GET("/cms/doctor/know/info/{id}")
    fun helpInfo(@Path("id") id: String): Observable<ResponseBody>

    /**
     * 增加阅读次数
     */
    @POST("/cms/doctor/know/addCount/{id}")
    fun addCount(@Path("id") id: String): Observable<ResponseBody>

    @GET("/hospital/fdd/auth/hasSign/{prId}")
    fun isSignFdd(@Path("prId") prId:String):Observable<BaseEntity>

    @GET("/hospital/doctor/pres/getCheckStatus/{id}")
    fun isSign(@Path("id") id:String):Observable<BaseEntity>
}
