package com.hz.sdk.core.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Background threads of the SDK: one thread that runs business tasks in the order given, and a
 * pool for network work.
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private final ExecutorService bizSingle = Executors.newSingleThreadExecutor(daemon("hz-biz"));
    private final ExecutorService pool = Executors.newCachedThreadPool(daemon("hz-pool"));

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void executeBizSingleTask(Worker worker) {
        bizSingle.execute(worker);
    }

    public void runOnThreadPool(Worker worker) {
        pool.execute(worker);
    }

    private static ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }
}
