/*
 * Stores the running Application in a companion-held reference at startup, then initializes the
 * task dispatcher and starts one synchronous and one asynchronous startup task.
 */
package com.draneria.base

import android.app.Application
import com.draneria.base.task.AsynchronousTask
import com.draneria.base.task.SynchronousTask
import com.draneria.launchstarter.TaskDispatcher
import com.draneria.mvp.MVPApplication

open class BaseApplication : MVPApplication() {
    override fun onCreate() {
        super.onCreate()
        // Set before the dispatcher starts, because the application getter's !! throws while this
        // is still null.
        _application = this
        TaskDispatcher.init(this)
        TaskDispatcher.createInstance().addTask(SynchronousTask(false)).addTask(
            AsynchronousTask()
        ).start()
    }

    companion object {
        private var _application: Application? = null
        val application: Application
            get() = _application!!
        var SERVER_URL = ""
    }
}
