// Stand-in for mPaaS Quinoxless IInitCallback (push is a service this machine lacks): called when init() has run.
package com.alipay.mobile.framework.quinoxless;

public interface IInitCallback {
    void onPostInit();
}
