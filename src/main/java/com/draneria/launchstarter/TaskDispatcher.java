package com.draneria.launchstarter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the application's start-up tasks: main tasks synchronously in {@link #start()}, the others on a background
 * executor.
 */
public class TaskDispatcher {
    private static Context context;
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "launch-task");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Task> tasks = new ArrayList<>();

    private TaskDispatcher() {
    }

    public static void init(Context context) {
        TaskDispatcher.context = context;
    }

    public static TaskDispatcher createInstance() {
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        // Main tasks first, so background tasks find their set-up done.
        for (Task task : tasks) {
            if (task instanceof MainTask) task.run();
        }
        for (Task task : tasks) {
            if (!(task instanceof MainTask)) executor.execute(task::run);
        }
    }
}
