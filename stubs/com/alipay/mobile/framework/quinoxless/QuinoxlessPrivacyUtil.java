// Stand-in for mPaaS QuinoxlessPrivacyUtil (push is a service this machine lacks): the privacy consent is kept in
// memory instead of being broadcast to the push process.
package com.alipay.mobile.framework.quinoxless;

import android.content.Context;

public final class QuinoxlessPrivacyUtil {
    private static boolean privacyAgreed;

    private QuinoxlessPrivacyUtil() {
    }

    public static void sendPrivacyAgreedBroadcast(Context context) {
        privacyAgreed = true;
    }

    public static void clearPrivacyState(Context context) {
        privacyAgreed = false;
    }
}
