package com.dordevex.modsmcpe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * Yield helpers.
 */
public final class YieldUtils {
    private YieldUtils() {
    }

    /**
     * Queues the continuation on the thread's unconfined event loop; true when it was queued, false when
     * nothing else waits there and the coroutine goes on at once.
     */
    @SuppressWarnings("unchecked")
    public static boolean canResumeWithoutDispatch(DispatchedContinuation<?> continuation) {
        return DispatchedContinuationKt.yieldUndispatched(new kotlinx.coroutines.internal.DispatchedContinuation<>(
                continuation.dispatcher, (Continuation<Unit>) continuation.continuation));
    }
}
