package com.dordevex.modsmcpe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Low-level coroutine operations.
 */
public class CoroutineIntrinsics {
    /** The continuation resumed through its context's dispatcher, or itself when it has none. */
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        ContinuationInterceptor interceptor = continuation.getContext().get(ContinuationInterceptor.Key);
        return interceptor instanceof CoroutineDispatcher
                ? new DispatchedContinuation<>((CoroutineDispatcher) interceptor, continuation)
                : continuation;
    }
}
