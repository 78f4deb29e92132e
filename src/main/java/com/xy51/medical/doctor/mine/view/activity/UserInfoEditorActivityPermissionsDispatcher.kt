/*
 * Guards UserInfoEditorActivity's requestPermission behind the camera and storage permissions. The
 * check calls requestPermission directly when both are held. Otherwise it shows a rationale with a
 * request object, or asks the system with request code 0. The activity must forward its permission
 * result to onRequestPermissionsResult, which resumes the flow on grant or calls permissionDenied.
 */
@file:JvmName("UserInfoEditorActivityPermissionsDispatcher")

package com.xy51.medical.doctor.mine.view.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// 首先声明请求码
private const val REQUEST_REQUESTPERMISSION = 0

// 再声明相关的权限
internal val PERMISSION_REQUESTPERMISSION = arrayOf(
    Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)

// 方法与注解的方法同名，并且加了 WithPermissionCheck 后缀,在其中进行权限检查
fun UserInfoEditorActivity.requestPermissionWithPermissionCheck() {
    // Both permissions must already be held to skip the request.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTPERMISSION)) {

        requestPermission()

    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTPERMISSION)) {
        showRationaleForCamera(UserInfoEditorActivityRequestPermissionPermissionRequest(this))
    } else {

        ActivityCompat.requestPermissions(this, PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION)
    }
}

fun UserInfoEditorActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTPERMISSION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {

                requestPermission()
            } else {

                // A denial while a rationale would still be shown does nothing; permissionDenied
                // runs only once the system no longer offers a rationale.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTPERMISSION)) {

                    permissionDenied()
                }
            }
        }
    }
}
