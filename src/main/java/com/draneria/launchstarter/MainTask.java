package com.draneria.launchstarter;

/**
 * Start-up work that {@link TaskDispatcher#start()} runs on the calling (main) thread before it returns.
 */
public abstract class MainTask extends Task {
}
