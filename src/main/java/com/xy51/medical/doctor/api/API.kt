/*
 * Declares a Retrofit service with one GET call that updates a message's status and returns the
 * raw response body.
 */
package com.xy51.medical.doctor.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

interface API {

    @GET("/user/doctor/message/updateMessageStatus/{id}")
    fun updateMessageStatus(@Path("id") code: String): Observable<ResponseBody>

}
