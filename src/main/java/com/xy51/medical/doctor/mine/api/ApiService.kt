/*
 * Retrofit interface for part of the personal-center endpoints; each method returns an RxJava
 * Observable that sends nothing until it is subscribed. Some calls return a raw ResponseBody that
 * the caller must parse itself, while others return a BaseEntity or BaseEntityBool built by the
 * converter. Both sort calls send a PhrasesSortListEntity body.
 */
package com.xy51.medical.doctor.mine.api

import com.xy51.medical.doctor.mine.entity.RequestSchedulingEntity
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.BaseEntityBool
import com.xy51.medical.doctor.mine.entity.PhrasesSortListEntity
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * platform is marked encoded, so Retrofit inserts it as given and keeps any slash or percent
     * sign. env is percent-escaped, so a slash in it becomes %2F.
     */
    @GET(Api.checkVersion)
    fun checkVersion(@Path("platform", encoded = true) platform: String, @Path("env") env: String): Observable<ResponseBody>

    /**
     * The header marks the serialized RequestSchedulingEntity body as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST(Api.addSchedule)
    fun addBatchSchedule(@Body list: RequestSchedulingEntity): Observable<ResponseBody>

    /**
     * 删除
     */
    @POST(Api.deleteQuick)
    fun deleteQuick(@Path("id") id: String): Observable<BaseEntity>


    @GET(Api.fieldList)
    fun fieldList(
        @Path("deptId") deptId: String
    ): Observable<ResponseBody>


    /**
     * A POST that carries only the path id and no body, like deleteQuick.
     */
    @POST(Api.deleteCate)
    fun deleteCate(
        @Path("id") id: String
    ): Observable<BaseEntity>

    /** The categories' ids in their new order. */
    @POST(Api.updateCateSort)
    fun updateCateSort(@Body body: PhrasesSortListEntity): Observable<BaseEntityBool>

    /** One category's phrase ids in their new order. */
    @POST(Api.updatePhrasesSort)
    fun updatePhrasesSort(@Body body: PhrasesSortListEntity): Observable<BaseEntityBool>

    /**
     * The query key sent is arrangeDay, not the Kotlin name time. Retrofit skips null query
     * values, but the type is non-null, so the key is always sent.
     */
    @GET(Api.dayInfo)
    fun dayInfo(
        @Query("arrangeDay") time: String
    ): Observable<ResponseBody>


    /**
     * Here id is percent-escaped, unlike the encoded id in checkActiveStatus below.
     */
    @GET(Api.messageStatus)
    fun messageStatus(
        @Path("id") id: String
    ): Observable<ResponseBody>

    //问卷是否存在激活码
    @GET(Api.checkActiveStatus)
    fun checkActiveStatus(
        @Path("id", encoded = true) id: String
    ): Observable<ResponseBody>
}
