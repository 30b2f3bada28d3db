/*
 * Implements Delay with one shared instance backed by a single-thread scheduled executor whose
 * thread is a daemon; delay goes through Delay.DefaultImpls, which calls scheduleResumeAfterDelay,
 * which in turn schedules the resume through invokeOnTimeout.
 */
package com.dordevex.modsmcpe;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

/**
 * The delay used where a dispatcher has none of its own: one daemon timer thread.
 */
public final class DefaultDelay implements Delay {
    private static final DefaultDelay INSTANCE = new DefaultDelay();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "DefaultDelay");
        // A daemon thread does not keep the JVM alive when only pending timers remain.
        thread.setDaemon(true);
        return thread;
    });

    private DefaultDelay() {
    }

    public static Delay get() {
        return INSTANCE;
    }

    @Override
    public Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, timeMillis, continuation);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        // The resume runs on the timer thread unless the continuation dispatches it elsewhere.
        DisposableHandle handle = invokeOnTimeout(timeMillis, () -> continuation.resumeWith(Unit.INSTANCE),
                continuation.getContext());
        // Cancelling the coroutine disposes the handle, so a scheduled resume that has not run yet
        // is dropped.
        continuation.invokeOnCancellation(cause -> {
            handle.dispose();
            return Unit.INSTANCE;
        });
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        ScheduledFuture<?> future = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
        // cancel(false) lets a block that has already started running finish.
        return () -> future.cancel(false);
    }
}
