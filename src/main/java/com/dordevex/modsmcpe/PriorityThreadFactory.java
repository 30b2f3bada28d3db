/*
 * Creates threads whose task first sets the thread's own Android priority, then runs the given
 * Runnable.
 */
package com.dordevex.modsmcpe;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The thread is returned unstarted, with the default name and daemon status.
        return new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // setThreadPriority applies to the calling thread, so it must run
                            // inside the new thread. Any failure is swallowed, and the task still
                            // runs at the default priority.
                            android.os.Process.setThreadPriority(priority);
                        } catch (Throwable t) {
                        }
                        runnable.run();
                    }
                });
    }
}
