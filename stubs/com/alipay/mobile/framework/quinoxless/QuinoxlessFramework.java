// Stand-in for mPaaS QuinoxlessFramework (push is a service this machine lacks): calls the setup callback from
// init(); nothing else is started.
package com.alipay.mobile.framework.quinoxless;

import android.app.Application;

public final class QuinoxlessFramework {
    private static IInitCallback callback;

    private QuinoxlessFramework() {
    }

    public static void setup(Application app, IInitCallback initCallback) {
        callback = initCallback;
    }

    public static void init() {
        if (callback != null) callback.onPostInit();
    }
}
