package com.dordevex.modsmcpe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * A continuation that is resumed on its dispatcher.
 */
public final class DispatchedContinuation<T> implements Continuation<T> {
    public final CoroutineDispatcher dispatcher;

    public final Continuation<T> continuation;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            continuation.resumeWith(result);
        }
    }

    /** Resumes with value after the tasks already queued on the dispatcher. */
    public void dispatchYield(CoroutineContext context, T value) {
        YieldContext yieldContext = context.get(YieldContext.Key);
        if (yieldContext != null && dispatcher == Dispatchers.getUnconfined()) {
            // Unconfined queues nothing: the yield goes through the thread's event loop instead.
            yieldContext.dispatched = true;
            return;
        }
        dispatcher.dispatchYield(context, () -> continuation.resumeWith(value));
    }
}
