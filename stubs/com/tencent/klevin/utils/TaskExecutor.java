package com.tencent.klevin.utils;

import com.tencent.klevin.net.http.ThreadPool;

/**
 * Stands in for the Klevin SDK's background task executor: runs tasks on the SDK's thread pool.
 */
public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        ThreadPool.getExecutor().execute(task);
    }
}
