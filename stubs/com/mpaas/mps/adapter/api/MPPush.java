// Stand-in for mPaaS MPPush (push is a service this machine lacks): keeps the bound user and the badge settings in
// memory; no token is issued and no message arrives.
package com.mpaas.mps.adapter.api;

import android.content.Context;

public final class MPPush {
    private static boolean initialized;
    private static String badgeActivityClassName;
    private static boolean badgeAutoClearEnabled;
    private static String boundUserId;
    private static String boundToken;

    private MPPush() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setBadgeActivityClassName(Context context, String className) {
        badgeActivityClassName = className;
    }

    public static void setBadgeAutoClearEnabled(Context context, boolean enabled) {
        badgeAutoClearEnabled = enabled;
    }

    /** No message arrives here, so no badge is ever set and there is nothing to clear. */
    public static void clearBadges(Context context) {
    }

    public static synchronized ResultBean bind(Context context, String userId, String token) {
        boundUserId = userId;
        boundToken = token;
        return new ResultBean(true, "bound " + userId);
    }

    /** Fails when this user and token are not the bound ones. */
    public static synchronized ResultBean unbind(Context context, String userId, String token) {
        if (boundUserId == null || !boundUserId.equals(userId) || !boundToken.equals(token)) {
            return new ResultBean(false, "not bound: " + userId);
        }
        boundUserId = null;
        boundToken = null;
        return new ResultBean(true, "unbound " + userId);
    }

    public static class ResultBean {
        public final boolean success;
        public final String message;

        ResultBean(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        @Override
        public String toString() {
            return "ResultBean{success=" + success + ", message='" + message + "'}";
        }
    }
}
