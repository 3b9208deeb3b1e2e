/*
 * Supplies thread pools for background work: one shared executor built lazily, and fixed-size
 * pools made on request. The shared executor keeps no core threads and hands each task straight to
 * a thread through a SynchronousQueue, so a task runs on an idle thread if one exists, otherwise
 * on a new one, with no bound on thread count; idle threads end after 10 seconds. Its threads come
 * from NamedThreadFactory, which names them and makes them non-daemon with normal priority.
 */
package com.tencent.klevin.net.http;

import com.tencent.klevin.core.net.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {

    public static ExecutorService executor;

    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Each factory takes the next number once for its prefix, so the first factory's threads
         * start with "KlevinAd-1-thread-".
         */
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        // shared by all factories
        public static final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;
        public final String poolName;

        public NamedThreadFactory(String poolName) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = "KlevinAd-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
            this.poolName = poolName;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Stack size 0 lets the platform choose. Because the thread counter is shared, numbers
            // keep rising across factories, e.g. "KlevinAd-2-thread-5".
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            Logger.log("Download", "StubThread pollName = " + poolName + "=ThreadName=" + namePrefix
                    + threadNumber.get());
            // A new thread inherits daemon state and priority from the thread that creates it, so
            // both are reset here.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

    /**
     * Builds the shared executor on the first call; every later call returns the same instance.
     */
    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ThreadPool.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS,
                            new SynchronousQueue<>(), new NamedThreadFactory("IO"));
                }
            }
        }
        return executor;
    }

    /**
     * 创建固定数量线程池
     */
    public static ExecutorService createFixedPool(int threadCount) {
        // Each call makes a new pool that the caller owns; its threads stay alive until it is shut
        // down.
        return Executors.newFixedThreadPool(threadCount);
    }

}
