package com.draneria.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File
import java.util.UUID

/**
 * Picks pictures with the system's image picker: up to [maxSelect] in all, counting those already picked ([mPath],
 * which the result keeps ahead of the new ones). Each picture is copied into the app's cache, and its LocalMedia gives
 * that file as path, realPath, androidQToPath and cutPath (no crop step: [freeStyleCropEnabled] keeps the whole
 * picture). A cancelled pick calls onCancel. [maxCount] is accepted as the callers pass it and changes nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun takePhoto(
    context: Context,
    maxCount: Int,
    onResultCallbackListener: OnResultCallbackListener<LocalMedia>,
    mPath: List<LocalMedia>? = null,
    maxSelect: Int = 1,
    freeStyleCropEnabled: Boolean = false
) {
    val activity = context as ComponentActivity
    val kept = mPath.orEmpty()
    val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelect - kept.size > 1)
    val key = "takePhoto-" + UUID.randomUUID()
    var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
    launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) { result ->
        launcher?.unregister()
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) {
            onResultCallbackListener.onCancel()
            return@register
        }
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data.data)
        val picked = uris.take((maxSelect - kept.size).coerceAtLeast(0)).map { copyToCache(activity, it) }
        onResultCallbackListener.onResult((kept + picked).toMutableList())
    }
    launcher.launch(pick)
}

private fun copyToCache(context: Context, uri: Uri): LocalMedia {
    val file = File(File(context.cacheDir, "photos").apply { mkdirs() }, UUID.randomUUID().toString() + ".jpg")
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return LocalMedia().apply {
        path = file.path
        realPath = file.path
        androidQToPath = file.path
        cutPath = file.path
    }
}
