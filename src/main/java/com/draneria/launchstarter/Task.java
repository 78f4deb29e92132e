package com.draneria.launchstarter;

/**
 * A unit of start-up work. {@link TaskDispatcher} runs it on a background thread unless it is a {@link MainTask}.
 */
public abstract class Task {
    public abstract void run();
}
