package com.mg.base;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's executors: one thread for the database, a pool for file and network work, one for
 * CPU work such as image encoding, and one for the network reachability checks.
 */
public class AppHelper {
    private final ExecutorService diskExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService ioExecutor = Executors.newCachedThreadPool();
    private final ExecutorService taskExecutor = Executors.newFixedThreadPool(2);
    private final ExecutorService networkExecutor = Executors.newSingleThreadExecutor();

    public Executor diskExecutor() {
        return diskExecutor;
    }

    public Executor ioExecutor() {
        return ioExecutor;
    }

    public Executor taskExecutor() {
        return taskExecutor;
    }

    public Executor networkExecutor() {
        return networkExecutor;
    }

    /** The general-purpose executor. */
    public Executor getExecutor() {
        return ioExecutor;
    }
}
