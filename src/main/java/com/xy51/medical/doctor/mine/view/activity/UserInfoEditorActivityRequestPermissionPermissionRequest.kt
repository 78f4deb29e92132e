/*
 * Holds the rationale choice for UserInfoEditorActivity. proceed repeats the system request with
 * the dispatcher's permissions and code, and cancel does nothing.
 */
package com.xy51.medical.doctor.mine.view.activity

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class UserInfoEditorActivityRequestPermissionPermissionRequest(target: UserInfoEditorActivity) : PermissionRequest {

    /**
     * Held weakly so a pending rationale does not keep the activity alive; proceed just returns if
     * it has been collected.
     */
    private val weakTarget: WeakReference<UserInfoEditorActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?:return
        // 0 与权限分发器中的请求码一致
        ActivityCompat.requestPermissions(target,
            PERMISSION_REQUESTPERMISSION, 0)
    }

    override fun cancel() {
        // 如果需要，在这里实现你拒绝该权限申请时的动作
    }
}
