/*
 * Defines the upload provider contract: one file or a list of files goes to a directory with an
 * integer type, and the results come back through Callback.
 */
package com.lannevan.home_export.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.lannevan.home_export.entity.OSSEntity
import java.io.File

/**
 * 文件上传
 */
interface OSSService : IProvider {

    /**
     * 上传单个文件
     * @param file 需要上传的文件
     */
    fun upload(file: File, dir: String, type: Int, callback: Callback)

    /**
     * 上传多个文件
     * @param file 需要上传的文件
     */
    fun upload(file: List<File>, dir: String, type: Int = 0, callback: Callback)

    interface Callback {
        fun onSuccess(entity: OSSEntity)
        // Has a no-op default, so implementers override it only when they report results for
        // multi-file uploads.
        fun onSuccessMore(list: MutableList<OSSEntity>) {}
        fun onError(error: String)
        fun onSubscribe() {}
    }
}
