// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2) V2TIMManager, login and the message manager: IM is a service
// this machine lacks, so the signed-in user is kept in memory. login needs a user id and a user signature (as issued by
// the app's server); logout needs a signed-in user. Callbacks arrive on the main thread, as with the SDK.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    /** The SDK's code for a call that needs a signed-in user. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** The SDK's code for an invalid parameter. */
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private String loginUser;
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty"));
            return;
        }
        loginUser = userID;
        post(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        boolean wasIn = loginUser != null;
        loginUser = null;
        if (callback == null) return;
        post(() -> {
            if (wasIn) callback.onSuccess();
            else callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The signed-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }
}
