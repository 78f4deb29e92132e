/*
 * Uploads one or several files as multipart parts and hands the stored results to the callback.
 * Both upload methods build their parts with part and share send. send calls onSubscribe, checks
 * the reply code, and passes the parsed reply to a method-specific step that unpacks data.
 */
package com.xy51.medical.doctor.home.service_impl

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.draneria.network.HttpManager
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.xy51.medical.doctor.home.api.ApiHome
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File

/**
 * 文件上传: files go to the server's storage as multipart parts; the reply names each stored file (key) and its url.
 */
class OSSServiceImpl : OSSService {

    override fun init(context: Context?) {
    }

    override fun upload(file: File, dir: String, type: Int, callback: OSSService.Callback) {
        // A single upload sends the directory as an extra form field in the same parts list.
        val parts = listOf(part(file), MultipartBody.Part.createFormData("dir", dir))
        send(HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).uploadFile(type, parts), callback) {
            // data is read as one OSSEntity.
            callback.onSuccess(it.getObject("data", OSSEntity::class.java))
        }
    }

    override fun upload(file: List<File>, dir: String, type: Int, callback: OSSService.Callback) {
        val parts = file.map { part(it) }
        // For several files the directory is passed to the API call on its own, and every file is
        // a part named "file".
        send(HttpManager.getInstance().instanceRetrofit(ApiHome::class.java).uploadMoreFile(type, dir, parts), callback) {
            // data is read as an array, one OSSEntity per stored file.
            callback.onSuccessMore(it.getJSONArray("data").toJavaList(OSSEntity::class.java))
        }
    }

    /**
     * Every file is sent as application/octet-stream under the form name "file", keeping its own
     * file name.
     */
    private fun part(file: File) =
        MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))

    private fun send(request: Observable<ResponseBody>, callback: OSSService.Callback, done: (JSONObject) -> Unit) {
        // Called on the caller's thread before the request is subscribed.
        callback.onSubscribe()
        request.compose(HttpManager.rxUd()).subscribe({
            val reply = JSONObject.parseObject(it.string())
            // Only code 200 reaches done. Otherwise the server's message, or an empty string when
            // it has none, goes to onError.
            if (reply.getIntValue("code") == 200) done(reply) else callback.onError(reply.getString("message") ?: "")
        }, { callback.onError(it.message ?: "") })
    }
}
