/*
 * Executor that runs each task at once on the calling thread inside execute, through one shared
 * enum instance.
 */
package com.mg.translation.utils;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    public static Executor getInstance(){
      return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
