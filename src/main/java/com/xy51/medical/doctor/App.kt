/*
 * Configures the app at startup: Quinoxless setup runs in attachBaseContext, then onCreate sets
 * the server URL and IM before the base class starts, and finally initializes Quinoxless and
 * clears its privacy state.
 */
package com.xy51.medical.doctor

import android.content.Context
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.draneria.base.BaseApplication
import com.draneria.base.manager.IMManager
import com.draneria.utils.LogUtil

class App : BaseApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        QuinoxlessFramework.setup(this) { LogUtil.d("QuinoxlessFramework.setup") }
    }

    override fun onCreate() {
        // Both values are set before super.onCreate(), so they are already in place when the base
        // class's startup code runs.
        BaseApplication.SERVER_URL = getString(R.string.server_url)
        IMManager.initIM("YOUR_IM_APP_ID")
        super.onCreate()
        QuinoxlessFramework.init()
        QuinoxlessPrivacyUtil.clearPrivacyState(this)
    }


}
