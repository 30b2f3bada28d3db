package com.dordevex.modsmcpe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DisposableHandle;

/**
 * A dispatcher that can resume a coroutine or run a block after a delay.
 */
public interface Delay {
    /** Suspends for timeMillis; returns the suspension marker while suspended. */
    Object delay(long timeMillis, Continuation<? super Unit> continuation);

    /** Resumes continuation with Unit once timeMillis have passed. */
    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation);

    /** Runs block once timeMillis have passed; disposing the handle cancels it. */
    DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);

    /** The shared bodies of the methods above. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static Object delay(Delay delay, long timeMillis, Continuation<? super Unit> continuation) {
            if (timeMillis <= 0) {
                return Unit.INSTANCE;
            }
            // Mode 1: cancellable, resumed through the coroutine's dispatcher.
            CancellableContinuationImpl<Unit> cancellable =
                    new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
            cancellable.initCancellability();
            delay.scheduleResumeAfterDelay(timeMillis, cancellable);
            return cancellable.getResult();
        }

        public static DisposableHandle scheduleOnDelay(Delay delay, long timeMillis, Runnable block,
                CoroutineContext context) {
            return DefaultDelay.get().invokeOnTimeout(timeMillis, block, context);
        }
    }
}
