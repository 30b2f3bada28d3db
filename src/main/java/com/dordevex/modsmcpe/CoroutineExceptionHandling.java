package com.dordevex.modsmcpe;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Hands an exception no coroutine caught to the context's handler, else to the thread's.
 */
public final class CoroutineExceptionHandling {
    private CoroutineExceptionHandling() {
    }

    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
