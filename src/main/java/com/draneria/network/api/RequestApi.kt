/*
 * Retrofit turns each call into an Observable of the raw reply body, with the path given per call
 * through @Url.
 */
package com.draneria.network.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Requests to any path, for callers that build the parameters themselves.
 */
@JvmSuppressWildcards
interface RequestApi {
    @GET
    fun get(@Url url: String, @QueryMap query: Map<String, Any>): Observable<ResponseBody>

    @POST
    fun post(@Url url: String, @Body body: RequestBody): Observable<ResponseBody>

    /**
     * Retrofit refuses null keys or values in the map, which is why RetrofitUtils strips nulls
     * first.
     */
    @FormUrlEncoded
    @POST
    fun postForm(@Url url: String, @FieldMap map: Map<String, Any>): Observable<ResponseBody>
}
