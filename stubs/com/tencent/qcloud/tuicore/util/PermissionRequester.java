// Stand-in for TUIKit tuicore PermissionRequester: checks that the app holds the permissions (a permission group such
// as "android.permission-group.CAMERA" stands for its permissions, as in TUICore). Nothing is asked of the user here:
// held permissions go to onGranted, missing ones to onDenied.
package com.tencent.qcloud.tuicore.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequester {
    private final String[] permissions;
    private FullCallback callback;

    private PermissionRequester(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequester permission(String... permissions) {
        return new PermissionRequester(permissions);
    }

    /** The reason TUICore shows before asking; nothing is asked here. */
    public PermissionRequester reason(String reason) {
        return this;
    }

    public PermissionRequester callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String group : permissions) {
            for (String p : expand(group)) {
                if (ContextCompat.checkSelfPermission(Utils.getApp(), p) == PackageManager.PERMISSION_GRANTED) granted.add(p);
                else denied.add(p);
            }
        }
        if (callback == null) return;
        if (denied.isEmpty()) callback.onGranted(granted);
        else callback.onDenied(denied);
    }

    private static List<String> expand(String permission) {
        switch (permission) {
            case "android.permission-group.CAMERA":
                return Arrays.asList(Manifest.permission.CAMERA);
            case "android.permission-group.MICROPHONE":
                return Arrays.asList(Manifest.permission.RECORD_AUDIO);
            default:
                return Arrays.asList(permission);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDenied);
    }
}
