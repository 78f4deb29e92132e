package com.draneria.base.task

import com.draneria.launchstarter.Task

/**
 * Start-up work that may run off the main thread. None of the app's services needs any yet.
 */
class AsynchronousTask : Task() {
    override fun run() {
    }
}
