/*
 * Lazily creates one shared pool of three threads for background Runnables and can shut it down
 * for later re-creation.
 */
package com.galtadex.huanghk.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolUtils {

    private static ThreadPoolExecutor executor;

    public static synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            // newFixedThreadPool returns a ThreadPoolExecutor, so the cast holds; synchronized
            // makes sure only one pool is created.
            executor = ((ThreadPoolExecutor) Executors.newFixedThreadPool(3));
        }
        return executor;
    }

    public static void execute(Runnable r) {
        // A null task is ignored.
        if (r != null) {
            getExecutor().execute(r);
        }
    }

    public static synchronized void shutdownExecutor() {
        if (executor != null) {
            // shutdownNow interrupts running tasks and drops queued ones; clearing the field lets
            // the next execute build a new pool.
            executor.shutdownNow();
            executor = null;
        }
    }
}
